/*
 * Starts a suspending block with a receiver once, as a continuation without its own coroutine
 * context; a second invokeSuspend delivers the block's resumed result, and a third fails.
 */
package app.coroutine.start

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

class CoroutineStarter<R, in T>(
    private val block: Function2<R, Continuation<T>, Any?>,
    completion: Continuation<T>,
    private val receiver: R
) : RestrictedContinuationImpl(completion as Continuation<Any?>) {
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                label = 1
                result.getOrThrow()
                // Passing this as the continuation makes the block's resumption re-enter at label
                // 1.
                block(receiver, this as Continuation<T>)
            }
            1 -> {
                // Resumed after the block suspended: hand its result back
                label = 2
                result.getOrThrow()
            }
            else -> error("This coroutine had already completed")
        }
}
