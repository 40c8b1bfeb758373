package util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/** Steps on flows, in the order the merged callers pass their arguments. */
object Flows {
    /** [flow] with [action] run on each value before it goes on. */
    @JvmStatic
    fun <T> onEachValue(action: suspend (T) -> Unit, flow: Flow<T>): Flow<T> = flow.onEach(action)
}
