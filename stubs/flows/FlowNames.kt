// kotlinx.coroutines' flow collect in the form a compiled state machine calls it, as
// app.suspend.SuspendActionRunner (kinds 20 and 27) collects a shared flow and a flow (its
// continuation last; the result is COROUTINE_SUSPENDED or the value).
@file:Suppress("UNCHECKED_CAST")

package flows

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

fun Flow<Any?>.collect(collector: FlowCollector<Any?>, continuation: Continuation<*>): Any? {
    val block: suspend () -> Unit = { collect(collector) }
    return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
