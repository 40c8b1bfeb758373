package app.checkout.event

/** An out-of-stock promotion gift was tapped. */
data object PromotionGiftOutOfStockClick : CheckoutEvent
