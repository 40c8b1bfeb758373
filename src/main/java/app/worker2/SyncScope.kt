package app.worker2

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** The basket kept in step with the server: the number of items, for the bottom bar's badge. */
class SyncScope {
    private val counts = MutableSharedFlow<Int>(replay = 1)
    val eventQueue: SharedFlow<Int> = counts
}
