package paymentresult

/** The outcome of a payment call made through safeApiCall. */
sealed class PaymentResult

/** The call answered [data]. */
data class PaymentSuccess(val data: Any?) : PaymentResult()

/** The call failed with [message]. */
data class PaymentFailure(val message: String?) : PaymentResult()

/** The failed outcome under the name app/checkout/remote/SuspendBlock reads it by. */
typealias PaymentError = PaymentFailure
