/*
 * Effect whose message collectEvents passes to the slide-down error callback.
 */
package checkout.address.ui

data class SelectFirstError(val message: String) : AddressEffect
