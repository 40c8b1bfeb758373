/*
 * UI event carrying the address model to be updated.
 */
package checkout.address2

import com.lcw.feature.checkout.domain.model.address.AddressUiModel

internal data class OnAddressUpdate(val address: AddressUiModel) : UiEvent
