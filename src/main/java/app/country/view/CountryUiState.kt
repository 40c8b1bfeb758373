package app.country.view

/**
 * Immutable snapshot of the country screen; searchQuery may be null.
 */
data class CountryUiState(
    val countryIndex: Int,
    val supportedCountries: java.util.ArrayList<*>,
    val searchQuery: String?,
    val continueButtonTitle: String,
    val countryTitle: String,

    val selectCountryText: String,
    val searchTextHint: String,
    val isEnabled: Boolean
)
