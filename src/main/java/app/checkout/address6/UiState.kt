/*
 * Holds the sheet's address and invoice lists, its selected address and delivery method ids, and
 * its dismissal state.
 */
package app.checkout.address6

import com.lcw.feature.checkout.domain.model.address.AddressUiModel

data class UiState(
    val addressList: List<AddressUiModel>,
    val invoiceList: List<AddressUiModel>,
    val selectedAddressId: Long,
    val deliveryMethodId: Long,
    val dismissReason: DismissReason,
    val isAddressChanged: Boolean
)
