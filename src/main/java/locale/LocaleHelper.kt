package locale

import android.app.Activity

/** The language the app shows: the setter that stores a chosen one, and its use on a screen. */
interface LocaleHelper {
    fun updateLanguage(
        languageId: Long,
        culture: String,
        shortLangCode: String,
        languageName: String,
        languageNativeName: String,
        continueButtonTitle: String,
        countryTitle: String,
        countrySelectInfo: String,
        search: String,
        isRTL: Boolean,
    )

    /** The chosen language's culture, such as "tr-TR". */
    val culture: String

    /** The chosen language's name. */
    fun getCurrentLanguage(): String

    fun applyLocale(base: Activity): android.content.Context
}
