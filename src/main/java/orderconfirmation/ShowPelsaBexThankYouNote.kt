/*
 * Checkout event whose two fields are a title and a description.
 */
package orderconfirmation

data class ShowPelsaBexThankYouNote(@JvmField val title: String, @JvmField val description: String) : CheckoutEvent
