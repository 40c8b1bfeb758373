// kotlinx.coroutines' SendChannel.send in the form a compiled state machine calls it, as
// app.suspend.SuspendActionRunner (kind 24, trySendBlocking's body) sends on a channel (its
// continuation last; the result is COROUTINE_SUSPENDED or Unit).
@file:Suppress("UNCHECKED_CAST")

package channels

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.SendChannel

fun SendChannel<Any?>.send(element: Any?, continuation: Continuation<*>): Any? {
    val block: suspend () -> Unit = { send(element) }
    return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
