/*
 * Holds what the country screen renders: the supported countries with the chosen index, an
 * optional search query, display texts and an enabled flag.
 */
package app.country.view

data class CountryUiState(
    val countryIndex: Int,
    val supportedCountries: java.util.ArrayList<com.lcw.feature.precheckout.domain.model.country.LanguageItem>,
    val searchQuery: String?,
    val currentLabel: String,
    val continueButtonTitle: String,
    val countryTitle: String,

    val selectCountryText: String,
    val searchTextHint: String,
    val isEnabled: Boolean
)
