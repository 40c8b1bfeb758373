/*
 * Holds the screen's current address, which is null when none is set.
 */
package app.feature.state

import com.lcw.feature.checkout.domain.model.address.AddressUiModel

data class UiState(val address: AddressUiModel?) {
}
