package dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Where a request of a view model runs. */
enum class DispatcherType(val dispatcher: CoroutineDispatcher) {
    Default(Dispatchers.IO),
    Main(Dispatchers.Main),
}
