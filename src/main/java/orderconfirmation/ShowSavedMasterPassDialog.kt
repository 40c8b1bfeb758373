/*
 * Checkout event carrying the card service's description returned with selected codes.
 */
package orderconfirmation

data class ShowSavedMasterPassDialog(@JvmField val desc: String) : CheckoutEvent
