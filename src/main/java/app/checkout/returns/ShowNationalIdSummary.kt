/*
 * Popup event with a country, a personal number and a combined country-and-number string.
 */
package app.checkout.returns

data class ShowNationalIdSummary(
    val country: String,
    val personalNumber: String,
    val countryAndPersonalNumber: String,
) : ReturnPopupEvent
