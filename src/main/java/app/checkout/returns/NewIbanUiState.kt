package app.checkout.returns

/**
 * selectedCountryId falls back to -1L when not passed; every other field is required.
 */
data class NewIbanUiState(
    val accountRuleList: List<AccountRule>,
    val bankAccountList: List<BankAccount>,
    val geoCountryList: ArrayList<GeoCountryItem>,
    val selectedCountryId: Long = -1L,
    val isGeoBlocking: Boolean,
    val ibanRegex: String,
    val ibanPattern: String
)
