/*
 * Reports a quick-look outcome as a product event: cart success, size, price, list.
 */
package app.productdetail2

data class OnQuickLookResult(
    val isAddToCartSuccess: Boolean,
    val selectedSize: String?,
    val lastUpdatedPrice: String,
    val customItemListName: String?,
    val customItemListId: String?
) : ProductEvent
