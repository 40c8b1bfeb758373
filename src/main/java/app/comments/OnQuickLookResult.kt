/*
 * Quick look outcome: cart success, the chosen size if any, and the latest price.
 */
package app.comments

data class OnQuickLookResult(
    val isAddToCartSuccess: Boolean,
    val selectedSize: String?,
    val lastUpdatedPrice: String
) : ClickCallback
