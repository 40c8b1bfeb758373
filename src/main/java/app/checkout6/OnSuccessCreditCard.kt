/*
 * UI event data class carrying the order number of a successful card payment.
 */
package app.checkout6

data class OnSuccessCreditCard(
    val orderNumber: String
) : UiEvent
