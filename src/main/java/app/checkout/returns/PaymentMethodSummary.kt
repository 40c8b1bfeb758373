/*
 * Popup event pairing refund payment options with one shared refund message.
 */
package app.checkout.returns

data class PaymentMethodSummary(
    val items: List<RefundPaymentOption>,
    val refundMessage: String
) : ReturnPopupEvent
