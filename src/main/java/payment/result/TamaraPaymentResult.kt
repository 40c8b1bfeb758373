package payment.result

import payment.TamaraPaymentDetails

/** What a pay call of the payment SDK gives its screen: the answer's details, or the failure's text. */
sealed class TamaraPaymentResult

data class TamaraPaymentSuccess(val value: TamaraPaymentDetails) : TamaraPaymentResult()

data class TamaraPaymentFailure(val message: String?) : TamaraPaymentResult() {
    /** The text under the name the card form reads it by. */
    val msg: String? get() = message
}
