/*
 * UI event with a card number and a numeric expiry month and year.
 */
package app.checkout6

data class OnNewCreditCardFormComplete(
    val cardNumber: String,
    val expirationMonth: Int,
    val expirationYear: Int
) : UiEvent
