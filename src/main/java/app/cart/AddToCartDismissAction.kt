package app.cart

/** The add-to-basket sheet closed by the user. */
object AddToCartDismissAction : CartClickAction
