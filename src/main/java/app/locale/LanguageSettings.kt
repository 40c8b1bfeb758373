/*
 * Keeps the chosen language and its country-picker texts in the default shared preferences and
 * turns them into the Locale that screens and strings are built with. updateLanguage stores every
 * value at once. getLocale builds the locale from the stored culture, or from the CountryHelper's
 * country when that culture is unusable. applyLocale then wraps an Activity in a context set to
 * that locale.
 */
package app.locale

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.preference.PreferenceManager
import android.app.Activity
import country.CountryHelper
import locale.LocaleHelper
import app.language.cultureMappings
import app.prefdelegate.booleanPreference
import app.prefdelegate.longPreference
import app.prefdelegate.stringPreference
import app.prefstore.preferenceStore
import java.util.Locale

class LanguageSettings(
    private val context: Context,
    private val countryHelper: CountryHelper,
) : LocaleHelper {

    /**
     * These are the same default preferences CountrySettings opens, which is how its languageId
     * reads the value stored here.
     */
    private val prefs: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(context)
    }

    var languageId by prefs.preferenceStore().longPreference()
    override var culture by prefs.preferenceStore().stringPreference()
    var shortLangCode by prefs.preferenceStore().stringPreference()
    private var languageName by prefs.preferenceStore().stringPreference()
    private var languageNativeName by prefs.preferenceStore().stringPreference()
    var isRTL by prefs.preferenceStore().booleanPreference()
    var continueButtonTitle by prefs.preferenceStore().stringPreference()
    var countrySelectInfo by prefs.preferenceStore().stringPreference()
    var countryTitle by prefs.preferenceStore().stringPreference()
    var search by prefs.preferenceStore().stringPreference()

    /**
     * Returns the stored language name, not its id or short code.
     */
    override fun getCurrentLanguage(): String = languageName

    /** The chosen language's short code and the chosen country's code, as the sign-in event reports them. */
    fun getLanguage(): String = shortLangCode

    fun getCountry(): String = countryHelper.countryCode()

    override fun updateLanguage(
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
    ) {
        this.languageId = languageId
        this.culture = culture
        this.shortLangCode = shortLangCode
        this.languageName = languageName
        this.languageNativeName = languageNativeName
        this.isRTL = isRTL
        this.continueButtonTitle = continueButtonTitle
        this.countryTitle = countryTitle
        this.countrySelectInfo = countrySelectInfo
        this.search = search
    }

    // Uses the stored culture when it has the "language-country" form, otherwise a default by country.
    fun getLocale(): Locale {
        // All three conditions must hold. A languageId of -1 sends the call to the country
        // fallback, as do an empty culture and a culture without exactly one hyphen, such as "en"
        // or "zh-Hant-TW".
        return if (languageId != -1L && culture.isNotEmpty() && culture.split("-").size == 2) {
            // A mapped culture replaces the stored one. When the mapped value has no hyphen,
            // substringAfter returns the whole string, so "xx" gives both language and country
            // "xx"; an unmapped "tr-TR" gives Locale("tr", "TR").
            val locale = cultureMappings[culture] ?: culture
            Locale(locale.substringBefore("-"), locale.substringAfter("-", locale))
        } else {
            // Requires the helper to be a CountrySettings; with any other CountryHelper this cast
            // throws.
            if ((countryHelper as CountrySettings).isTurkey()) {
                Locale("tr", "TR")
            } else {
                Locale("en", "US")
            }
        }
    }

    override fun applyLocale(base: Activity): Context {
        val configuration: Configuration = base.resources.configuration
        val locale = getLocale()
        // The layout direction follows the locale itself, and the stored isRTL flag is not
        // consulted.
        configuration.setLocale(locale)
        configuration.setLayoutDirection(locale)

        // The configuration taken from base is changed in place before the new context is created
        // from it.
        return base.createConfigurationContext(configuration)
    }
}
