/*
 * UI event for editing the invoice address, carrying its AddressUiModel.
 */
package app.checkout6

import com.lcw.feature.checkout.domain.model.address.AddressUiModel

data class OnEditInvoiceAddressClick(
    val address: AddressUiModel
) : UiEvent
