/*
 * Checkout argument that carries a single message string, nothing else.
 */
package app.weltenix

data class ShowSlideDown(val message: String) : CheckoutArgs
