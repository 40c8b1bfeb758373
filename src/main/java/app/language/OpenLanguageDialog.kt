/*
 * Checkout arguments carrying a selected language, its index and the isNavigateFromAuth flag.
 */
package app.language

import com.lcw.feature.precheckout.domain.model.country.LanguageItem

data class OpenLanguageDialog(
    val selectedLanguage: LanguageItem,
    val languageIndex: Int,
    val isNavigateFromAuth: Boolean
) : CheckoutArgs
