package details

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A details screen's view model as its merged lambdas read it: the state its reducer updates, the
 * events its screen collects and the one-shot effects it sends (a refresh among them).
 */
interface DetailsViewModel {
    val uiState: MutableStateFlow<Any?>
    val events: Flow<Any?>
    val effects: Channel<Any>
}
