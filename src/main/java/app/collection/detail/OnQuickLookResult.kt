/*
 * Result returned from quick look: add-to-cart outcome, chosen size, latest price.
 */
package app.collection.detail

data class OnQuickLookResult(
    val isAddToCartSuccess: Boolean,
    val selectedSize: String?,
    val lastUpdatedPrice:String
):ViewAction
