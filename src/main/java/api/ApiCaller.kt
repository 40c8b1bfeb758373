package api

import app.network.ErrorModel
import payment.result.TamaraPaymentFailure
import result.Failure
import kotlin.coroutines.cancellation.CancellationException

/** Turns what an API call threw into the failed result that its callers return. */
class ApiCaller {
    companion object {
        @JvmStatic
        fun error(e: Throwable): Failure = Failure(ErrorModel(message = e.message))

        /** Runs a pay call of the payment SDK; what it throws becomes the failure with its text. */
        @JvmStatic
        suspend fun call(block: suspend () -> Any?): Any? = try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            TamaraPaymentFailure(e.message)
        }
    }
}
