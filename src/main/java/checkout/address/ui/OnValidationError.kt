/*
 * Event carrying the " | "-joined messages AddressSaveAction collects from failing fields.
 */
package checkout.address.ui

data class OnValidationError(
    val errorString: String,
) : AddressEvent
