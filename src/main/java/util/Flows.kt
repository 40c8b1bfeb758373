package util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlin.coroutines.CoroutineContext

/** Steps on flows, in the order the merged callers pass their arguments. */
object Flows {
    /** [flow] with [action] run on each value before it goes on. */
    @JvmStatic
    fun <T> onEachValue(action: suspend (T) -> Unit, flow: Flow<T>): Flow<T> = flow.onEach(action)

    /** [flow] with its upstream run in [context] (flowOn), as the load pipelines finish. */
    @JvmStatic
    fun <T> runOn(flow: Flow<T>, context: CoroutineContext): Flow<T> = flow.flowOn(context)
}
