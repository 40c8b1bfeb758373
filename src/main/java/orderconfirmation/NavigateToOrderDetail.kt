/*
 * Checkout event carrying the order number whose detail should be opened.
 */
package orderconfirmation

data class NavigateToOrderDetail(@JvmField val orderNumber: String) : CheckoutEvent
