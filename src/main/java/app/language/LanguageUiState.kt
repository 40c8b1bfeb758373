/*
 * Immutable state for the language screen, holding the selected and supported languages plus
 * display texts. selectedCountries, saveButtonTitle, languagePageTitle and languageSelectInfo must
 * be given, and languageIndex defaults to -1.
 */
package app.language

import com.lcw.feature.precheckout.domain.model.country.LanguageItem

data class LanguageUiState(
    val languageIndex: Int = -1,
    val selectedCountries: LanguageItem,
    val supportedCountries: List<LanguageItem> = emptyList(),
    val cancelButtonTitle: String = "",
    val clearBasketText: String = "",
    val continueDialogText: String = "",
    val saveButtonTitle: String,
    val languagePageTitle: String,
    val languageSelectInfo: String,
    val search: String = "",
    val continueButtonTitle: String = "",
    val isEnabled: Boolean = false
)
