package app.giftcard

/**
 * The fragment component's injector of [NewGiftCardDialogFragment], the new gift card dialog: the dialog base casts its
 * component to it before giving it its navigator.
 */
interface NewGiftCardDialogFragmentInjector
