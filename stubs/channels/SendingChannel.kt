// kotlinx.coroutines' send channel under the shrinker's name, as app.suspend.SuspendActionRunner
// (kind 24, trySendBlocking's body) sends on it in the form a compiled state machine calls send
// (its continuation last; the result is COROUTINE_SUSPENDED or Unit).
@file:Suppress("UNCHECKED_CAST")

package channels

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.SendChannel

typealias SendingChannel = SendChannel<Any?>

fun SendChannel<Any?>.send(element: Any?, continuation: Continuation<*>): Any? {
    val block: suspend () -> Unit = { send(element) }
    return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
}
