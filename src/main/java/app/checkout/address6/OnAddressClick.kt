/*
 * Carries the tapped address row, which gets selected before the sheet closes.
 */
package app.checkout.address6

import com.lcw.feature.checkout.domain.model.address.AddressUiModel

data class OnAddressClick(val address: AddressUiModel) : ViewAction
