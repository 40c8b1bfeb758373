/*
 * Checkout event carrying the e-mail to pass on to registration.
 */
package orderconfirmation

data class NavigateToRegister(@JvmField val email: String) : CheckoutEvent
