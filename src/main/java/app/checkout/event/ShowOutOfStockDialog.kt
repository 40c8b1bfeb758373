package app.checkout.event

/**
 * Checkout action holding the error code and description for the out-of-stock dialog.
 */
data class ShowOutOfStockDialog(val errorCode:Int, val desc :String ) : CheckoutAction
