package store

import kotlinx.coroutines.channels.SendChannel

/**
 * The store screen's view model as the merged suspend lambda calls it: its event channel, which
 * StoreRefreshEvent asks to load the stores again.
 */
interface StoreViewModel {
    val events: SendChannel<Any>
}
