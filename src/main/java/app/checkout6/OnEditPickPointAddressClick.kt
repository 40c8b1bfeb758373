/*
 * UI event for editing the pick point address, carrying its AddressUiModel.
 */
package app.checkout6

import com.lcw.feature.checkout.domain.model.address.AddressUiModel

data class OnEditPickPointAddressClick(
    val address: AddressUiModel
) : UiEvent
