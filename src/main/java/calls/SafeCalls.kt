package calls

import coroutines.CoroutineSupport
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import payresult.PayError
import payresult.PaySuccess

/** Runs a payment call: its answer becomes a [PaySuccess], what it throws a [PayError] with the exception's message. */
object SafeCalls {
    @JvmStatic
    fun execute(call: suspend () -> Any?, continuation: Continuation<*>): Any? =
        CoroutineSupport.call(continuation) {
            try {
                PaySuccess(call())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                PayError(e.message)
            }
        }
}
