package app.checkout.event

/**
 * Checkout event carrying the gift note text of a clicked item.
 */
data class OnGiftNoteItemClick(val giftText: String): CheckoutEvent
