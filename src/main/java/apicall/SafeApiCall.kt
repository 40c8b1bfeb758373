package apicall

import kotlin.coroutines.cancellation.CancellationException
import paymentresult.PaymentFailure
import paymentresult.PaymentResult
import paymentresult.PaymentSuccess

/** Runs [call]; what it answers is a PaymentSuccess, an exception it throws a PaymentFailure with its message. */
suspend fun safeApiCall(call: suspend () -> Any?): PaymentResult =
    try {
        PaymentSuccess(call())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        PaymentFailure(e.message)
    }
