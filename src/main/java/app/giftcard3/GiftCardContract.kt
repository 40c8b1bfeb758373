package app.giftcard3

/** What the user or a finished request does on the gift card screens; their view models take each. */
interface GiftCardAction

/** A dialog that a gift card screen shows once. */
interface GiftCardDialog

/** A tap on a gift card policy or help link. */
interface PolicyAction

/** Opening a page of the gift card help in the web view. */
interface WebViewAction
