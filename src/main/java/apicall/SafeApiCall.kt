package apicall

import kotlin.coroutines.cancellation.CancellationException
import payment.result.TamaraPaymentFailure
import payment.result.TamaraPaymentSuccess
import paymentresult.PaymentFailure
import paymentresult.PaymentResult
import paymentresult.PaymentSuccess

/**
 * Runs [call]; what it answers is a PaymentSuccess, an exception it throws a PaymentFailure with its
 * message. A pay call's answer as the SDK's mapper gives it (PayCardMapper) is its details, or its
 * failure's text.
 */
suspend fun safeApiCall(call: suspend () -> Any?): PaymentResult =
    try {
        when (val answer = call()) {
            is TamaraPaymentSuccess -> PaymentSuccess(answer.value)
            is TamaraPaymentFailure -> PaymentFailure(answer.message)
            else -> PaymentSuccess(answer)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        PaymentFailure(e.message)
    }
