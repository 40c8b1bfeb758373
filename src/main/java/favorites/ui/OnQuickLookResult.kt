/*
 * Reports a quick look outcome: cart add success, chosen size or null, and latest price.
 */
package favorites.ui

internal data class OnQuickLookResult(
    val isAddToCartSuccess: Boolean,
    val selectedSize: String?,
    val lastUpdatedPrice: String,
) : FragmentTarget
