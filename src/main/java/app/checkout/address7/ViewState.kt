/*
 * Localized header and tab texts, fixed when the view model is created.
 */
package app.checkout.address7

data class ViewState(
    val headerTitle: String,
    val deliveryAddress: String,
    val billingAddress: String
)
