package calls

import coroutines.CoroutineSupport
import kotlin.coroutines.Continuation
import payresult.PayError

/** Runs a payment call; what it throws becomes a [PayError] with the exception's message. */
object SafeCalls {
    @JvmStatic
    fun execute(call: suspend () -> Any?, continuation: Continuation<*>): Any? =
        CoroutineSupport.call(continuation) {
            try {
                call()
            } catch (e: Exception) {
                PayError(e.message)
            }
        }
}
