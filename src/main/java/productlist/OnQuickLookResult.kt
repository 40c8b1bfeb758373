/*
 * List state reporting a quick-look outcome: cart success, chosen size, price.
 */
package productlist

internal data class OnQuickLookResult(
    val isAddToCartSuccess: Boolean,
    val selectedSize: String?,
    val lastUpdaterPrice: String
) : ListState
