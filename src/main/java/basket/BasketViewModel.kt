package basket

import kotlinx.coroutines.channels.SendChannel

/**
 * The basket screen's view model as the merged suspend lambda calls it: its event channel, which
 * BasketRefreshEvent asks to load the basket again.
 */
interface BasketViewModel {
    val events: SendChannel<Any>
}
