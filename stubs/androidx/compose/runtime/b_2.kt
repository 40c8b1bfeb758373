// Stand-in for the Compose runtime's shrunk top-level functions, as far as their readers call them:
// l gives a coroutine context's frame clock (MonotonicFrameClockKt), whose G waits for the next
// frame (withFrameNanos) in the form a compiled state machine calls it (its continuation last), as
// app.suspend.SuspendActionRunner (the popup's position poll) uses them; on the served
// MonotonicFrameClock; x is the runtime's updateChangedFlags, as a composable's restart scope passes
// its changed flags on (app.checkout.address.DispatchingLambda kinds 1 and 25); r is mutableStateOf.
@file:Suppress("ClassName", "FunctionName", "UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.runtime

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object b_2 {
    @JvmStatic
    fun l(context: CoroutineContext): FrameClockCall = FrameClockCall(
        context[MonotonicFrameClock]
            ?: error("A MonotonicFrameClock is not available in this CoroutineContext. Callers should supply an appropriate MonotonicFrameClock using withContext."),
    )

    @JvmStatic
    fun x(flags: Int): Int = updateChangedFlags(flags)

    /** mutableStateOf with the structural policy (input/RememberedInputSource.java). */
    @JvmStatic
    fun r(value: Any?): MutableState<Any?> = mutableStateOf(value)
}

class FrameClockCall(val clock: MonotonicFrameClock) {
    fun G(onFrame: (Long) -> Any?, continuation: Continuation<*>): Any? {
        val block: suspend () -> Any? = { clock.withFrameNanos(onFrame) }
        return block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }
}
