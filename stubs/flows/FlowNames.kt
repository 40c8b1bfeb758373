// kotlinx.coroutines' flows under the shrinker's names, as app.suspend.SuspendActionRunner (kinds 20
// and 27) collects them: a hot (shared) flow and a flow, each collected in the form a compiled state
// machine calls collect (its continuation last; the result is COROUTINE_SUSPENDED or the value).
@file:Suppress("UNCHECKED_CAST")

package flows

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

typealias HotFlow = SharedFlow<Any?>

typealias DataFlow = Flow<Any?>

fun Flow<Any?>.collect(collector: FlowCollector<Any?>, continuation: Continuation<*>): Any? {
    val block: suspend () -> Unit = { collect(collector) }
    return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
