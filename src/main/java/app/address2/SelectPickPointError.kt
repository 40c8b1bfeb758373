/*
 * Address effect carrying one message string, compared by value.
 */
package app.address2

data class SelectPickPointError(val message: String) : AddressEffect
