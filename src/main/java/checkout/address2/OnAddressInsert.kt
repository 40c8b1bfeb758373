/*
 * UI event carrying the address model to be inserted.
 */
package checkout.address2

import com.lcw.feature.checkout.domain.model.address.AddressUiModel

internal data class OnAddressInsert(val address: AddressUiModel) : UiEvent
