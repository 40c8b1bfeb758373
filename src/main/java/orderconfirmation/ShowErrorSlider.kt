/*
 * Checkout event carrying an error message to show in a slider.
 */
package orderconfirmation

data class ShowErrorSlider(@JvmField val message: String) : CheckoutEvent
