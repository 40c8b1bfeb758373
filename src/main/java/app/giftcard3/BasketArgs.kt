package app.giftcard3

import app.giftcard.GiftCardTabEvent

/** The buy button of the gift card page: opens the purchase screen. */
object BasketArgs : GiftCardTabEvent
