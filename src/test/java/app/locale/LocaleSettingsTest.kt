package app.locale

import android.app.Activity
import android.view.View
import app.config.AppConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

/**
 * The locale every screen is shown in: the language chosen on the country screen when its culture
 * is usable, else the country's default.
 */
@RunWith(RobolectricTestRunner::class)
class LocaleSettingsTest {

    private val context = RuntimeEnvironment.getApplication()
    private val country = CountrySettings(AppConfig(), context)
    private val language = LanguageSettings(context, country)

    private fun chooseCountry(regionId: Long, countryId: Long, code: String) = country.updateCountry(
        regionId, countryId, countryId, code, code, "", "", "", 0, 0, 0, "", "", "",
    )

    private fun chooseLanguage(id: Long, culture: String, isRTL: Boolean = false) =
        language.updateLanguage(id, culture, culture.substringBefore("-"), "", "", "", "", "", "", isRTL)

    @Test
    fun aChosenCultureGivesItsLanguageAndCountry() {
        chooseCountry(8, 8, "EG")
        chooseLanguage(3, "ar-EG", isRTL = true)

        assertEquals(Locale("ar", "EG"), language.getLocale())
        assertEquals("ar-EG", language.culture)
    }

    @Test
    fun anUnusableCultureFallsBackToTheCountrysDefault() {
        assertEquals(Locale("en", "US"), language.getLocale())

        chooseCountry(1, 1, "TR")
        assertEquals(Locale("tr", "TR"), language.getLocale())
        chooseLanguage(2, "en")
        assertEquals(Locale("tr", "TR"), language.getLocale())
        chooseLanguage(2, "zh-Hant-TW")
        assertEquals(Locale("tr", "TR"), language.getLocale())
        chooseLanguage(-1, "en-GB")
        assertEquals(Locale("tr", "TR"), language.getLocale())
    }

    @Test
    fun aCountryCountsOnlyWhenRegionIdAndCodeAllMatch() {
        chooseCountry(1, 1, "TR")
        assertEquals(true, country.isTurkey())

        chooseCountry(1, 1, "DE")
        assertEquals(false, country.isTurkey())
        assertEquals(Locale("en", "US"), language.getLocale())

        chooseCountry(53, 52, "BG")
        assertEquals(true, country.isBulgaria())
        assertEquals(false, country.isRomania())
    }

    @Test
    fun theActivityContextTakesTheLocaleAndItsDirection() {
        chooseLanguage(3, "ar-EG", isRTL = true)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        val configuration = language.applyLocale(activity).resources.configuration

        assertEquals(Locale("ar", "EG"), configuration.locales[0])
        assertEquals(View.LAYOUT_DIRECTION_RTL, configuration.layoutDirection)
    }
}
