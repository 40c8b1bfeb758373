/*
 * UI event for editing the shipping address, carrying its AddressUiModel.
 */
package app.checkout6

import com.lcw.feature.checkout.domain.model.address.AddressUiModel

data class OnEditShippingAddressClick(
    val address: AddressUiModel
) : UiEvent
