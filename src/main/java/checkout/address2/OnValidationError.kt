/*
 * Address event carrying one combined validation error string.
 */
package checkout.address2

internal data class OnValidationError(val errorString: String) : AddressEvent
