/*
 * Event carrying the chosen address id and type plus the address and invoice lists.
 */
package app.checkout6

data class OnAddressSelect(
    val type: AddressType,
    val addressId: Long,
    val addressList: ArrayList<*>,
    val invoiceList: ArrayList<*>
) : UiEvent
