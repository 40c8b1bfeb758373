package app.checkout.address

import com.lcw.feature.checkout.domain.model.address.AddressRuleUiModel
import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import com.lcw.feature.checkout.domain.model.address.GeoBlockingCountryUiModel

/**
 * Screen state; lists start empty and address starts as the saved-state shipping address or an
 * empty AddressUiModel.
 */
data class UiState(
    val countryList: List<GeoBlockingCountryUiModel>,
    val selectedCountry: GeoBlockingCountryUiModel?,
    val addressList: List<AddressUiModel>,
    val addressRules: List<AddressRuleUiModel>,
    val address: AddressUiModel
) {
    /** The list and the chosen address under the names the selection blocks read and copy them by. */
    val addresses: List<AddressUiModel> get() = addressList
    val selectedAddress: AddressUiModel get() = address

    fun copy(addresses: List<AddressUiModel> = addressList, selectedAddress: AddressUiModel = address) =
        copy(addressList = addresses, address = selectedAddress)
}
