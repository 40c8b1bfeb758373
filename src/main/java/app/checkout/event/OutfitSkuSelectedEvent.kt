package app.checkout.event

/** An outfit's size was picked in the basket. */
data object OutfitSkuSelectedEvent : CheckoutEvent
