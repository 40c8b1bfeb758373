/*
 * UI event data class carrying the address tied to an add-new-address click.
 */
package app.checkout6

import com.lcw.feature.checkout.domain.model.address.AddressUiModel

data class OnAddNewAddressClick(
    val address: AddressUiModel
) : UiEvent
