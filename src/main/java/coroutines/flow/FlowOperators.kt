@file:Suppress("UNCHECKED_CAST")

package coroutines.flow

import extensions.onFailure
import extensions.onSuccess
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

/** Flow operators for the compiled lambdas that build the app's load flows; each action is a compiled suspend lambda. */
object FlowOperators {
    @JvmStatic
    fun flowOn(flow: Flow<Any?>, context: CoroutineContext): Flow<Any?> = flow.flowOn(context)

    /** flowOn under the name the merged repositories (app.misc.HolderAdapter) call it by, with their dispatcher. */
    fun flowOnDispatcher(flow: Flow<Any?>, dispatcher: CoroutineContext): Flow<Any?> = flowOn(flow, dispatcher)

    @JvmStatic
    fun onSuccess(flow: Flow<Any?>, action: Any): Flow<Any?> = flow.onSuccess(action as suspend (Any?) -> Unit)

    @JvmStatic
    fun onFailure(flow: Flow<Any?>, action: Any): Flow<Any?> = flow.onFailure(action as suspend (Throwable) -> Unit)

    @JvmStatic
    fun catchErrors(flow: Flow<Any?>, action: Any): Flow<Any?> =
        flow.catch(action as suspend FlowCollector<Any?>.(Throwable) -> Unit)
}
