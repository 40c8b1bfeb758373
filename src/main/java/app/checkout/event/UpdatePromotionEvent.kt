package app.checkout.event

/** Re-apply the promotion after the coupon field closed. */
data object UpdatePromotionEvent : CheckoutEvent
