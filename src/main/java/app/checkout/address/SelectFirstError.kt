/*
 * An effect that carries a message asking the user to select a parent field first.
 */
package app.checkout.address

data class SelectFirstError(val message: String) : AddressEffect
