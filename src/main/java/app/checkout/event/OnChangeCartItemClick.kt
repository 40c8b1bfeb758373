/*
 * Event carrying the cart item whose selection changed; allItemsIsSelected is null unless a caller
 * supplies it.
 */
package app.checkout.event

data class OnChangeCartItemClick(
    val productId: Long?, val sellerId: Long?, val allItemsIsSelected: Boolean? = null,
    val isSelected: Boolean, val modelCode: String?, val colorCode: String?,
    val productName: String?, val productSize: String?
) : CheckoutEvent
