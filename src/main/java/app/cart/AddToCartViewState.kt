/*
 * Groups the text shown on the add-to-cart screen: header, size, color, actions and info.
 */
package app.cart

data class AddToCartViewState(
    val headerTitle: String,
    val size: String,
    val color: String,
    val completeShopping: String,
    val goToBasket: String,
    val otherProductsInterestYou: String,
    val infoButton: String,
    val infoMessage: String,
)
