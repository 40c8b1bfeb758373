/*
 * UI action with a quick-look result: add-to-cart success, optional size, latest price.
 */
package app.calberel

data class OnQuickLookResult(val isAddToCartSuccess: Boolean, val selectedSize: String?, val lastUpdatedPrice: String) :
    CalbeRelUiAction
