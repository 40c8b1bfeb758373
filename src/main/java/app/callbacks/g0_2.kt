@file:Suppress("UNCHECKED_CAST")

package app.callbacks

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * A shrunk pointer detector (the zoom node's second pointer input, app.coroutines4.ZoomInputHandler
 * kind 0), the block its awaitPointerEventScope runs: every pointer event that [accepts] answers
 * true for goes to [handle].
 */
class g0_2(
    private val accepts: Function1<*, *>,
    private val handle: Function1<*, *>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : Function2<AwaitPointerEventScope, Continuation<*>, Any?> {
    private val block: suspend AwaitPointerEventScope.() -> Unit = {
        while (true) {
            val event = awaitPointerEvent()
            if ((accepts as (PointerEvent) -> Any?)(event) == true) (handle as (PointerEvent) -> Any?)(event)
        }
    }

    override fun invoke(scope: AwaitPointerEventScope, continuation: Continuation<*>): Any? =
        block.startCoroutineUninterceptedOrReturn(scope, continuation as Continuation<Unit>)
}
