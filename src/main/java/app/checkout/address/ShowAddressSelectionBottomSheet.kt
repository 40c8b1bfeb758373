/*
 * An effect that opens the address sheet with the list and the current address.
 */
package app.checkout.address

import com.lcw.feature.checkout.domain.model.address.AddressUiModel

data class ShowAddressSelectionBottomSheet(
    val addressList: List<AddressUiModel>,
    val selectedAddress: AddressUiModel
) : AddressEffect
