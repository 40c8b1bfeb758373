/*
 * Effect holding an address id, two address lists (one for invoices), the address type and a
 * delivery method id.
 */
package app.checkout6

import com.lcw.feature.checkout.domain.model.address.AddressUiModel

data class NavigateAddressSelection(
    val id: Long,
    val list: List<AddressUiModel>,
    val invoiceList: List<AddressUiModel>,
    val type: AddressType,
    val deliveryMethodId: Long
) : CheckoutEffect
