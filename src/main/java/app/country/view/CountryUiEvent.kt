package app.country.view

/** One-off effects of the country screen, which CountryEventCollector carries out. */
sealed interface CountryUiEvent

/** A row was picked: the search text is cleared. */
object ClearSearchText : CountryUiEvent

/** The country is kept: the language screen opens. */
object NavigateToLanguage : CountryUiEvent

/** The header's back tap. */
object CountryNavigateBack : CountryUiEvent

/** The navigation arguments the country screen reads. */
object CheckoutArgs {
    /** True when the screen is opened from an address form, which shows the header's back button. */
    const val CountrySelectIsFromAddressKey = "isFromAddress"
}
