/*
 * Event reporting a quick look's cart outcome, chosen size and price.
 */
package velnerio

data class OnQuickLookResult(
    val isAddToCartSuccess: Boolean,
    val selectedSize: String?,
    val lastUpdaterPrice: String,
) : ProductEvent
