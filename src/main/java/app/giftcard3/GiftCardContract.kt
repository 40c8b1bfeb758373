package app.giftcard3

/** What the user or a finished request does on the gift card screens; their view models take each. */
interface GiftCardAction

/** A dialog that a gift card screen shows once. */
interface GiftCardDialog
