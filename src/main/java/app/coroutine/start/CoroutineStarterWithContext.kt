/*
 * Does the same one-shot start as CoroutineStarter but extends ContinuationImpl with the given
 * context, so the block sees that context and its resumption can be intercepted by a
 * ContinuationInterceptor in it.
 */
package app.coroutine.start

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CoroutineStarterWithContext<R, in T>(
    completion: Continuation<T>,
    _context: CoroutineContext,
    private val block: Function2<R, Continuation<T>, Any?>,
    private val receiver: R
) : ContinuationImpl(completion as Continuation<Any?>, _context) {
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                label = 1
                result.getOrThrow()
                // A COROUTINE_SUSPENDED return leaves label at 1, so the resumed result is
                // returned on the next call.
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
