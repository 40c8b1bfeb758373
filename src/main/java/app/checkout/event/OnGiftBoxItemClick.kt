/*
 * Checkout event carrying a clicked gift box item's id and media path.
 */
package app.checkout.event

data class OnGiftBoxItemClick(
    val productId: Long,
    val productMediaPath: String
) : CheckoutEvent
