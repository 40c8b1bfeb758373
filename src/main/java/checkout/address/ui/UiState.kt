/*
 * State read by collectState: addressRules go to the adapter, and geo-blocking with
 * selectedCountry decides the country text, where null falls back.
 */
package checkout.address.ui

import com.lcw.feature.checkout.domain.model.address.AddressRuleUiModel
import com.lcw.feature.checkout.domain.model.address.GeoBlockingCountryUiModel

data class UiState(
    val countryList: List<GeoBlockingCountryUiModel>,
    val selectedCountry: GeoBlockingCountryUiModel?,
    val addressRules: List<AddressRuleUiModel>,
    val isCorporateAddress: Boolean,
    val isGeoBlockingEnabled: Boolean,
)
