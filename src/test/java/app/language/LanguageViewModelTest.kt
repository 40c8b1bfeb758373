package app.language

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.checkoutstate.CheckoutSavedState
import app.config.AppConfig
import app.locale.CountrySettings
import app.locale.LanguageSettings
import app.locale.testStrings
import app.splash.BottomNavigationStateManager
import com.lcw.feature.precheckout.domain.model.country.LanguageItem
import com.lcw.feature.precheckout.domain.model.country.SupportedLanguageUiModel
import com.lcw.feature.precheckout.domain.model.country.TranslatesUiModel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The language screen after the country screen: the picked language is stored, or asked first from the settings. */
@RunWith(RobolectricTestRunner::class)
class LanguageViewModelTest {

    private val app = RuntimeEnvironment.getApplication()
    private val countries = CountrySettings(AppConfig(), app)
    private val languages = LanguageSettings(app, countries)
    private val strings = testStrings(context = app, languages = languages)

    private fun language(id: Long, culture: String, code: String, name: String) =
        SupportedLanguageUiModel(culture, false, false, id, name, name, "", code, TranslatesUiModel())

    private val romania = LanguageItem(
        countryId = 40,
        countryCode = "RO",
        countryName = "Romania",
        supportedLanguages = arrayListOf(language(1, "en-GB", "en", "English"), language(2, "ro-RO", "ro", "Romana")),
    )

    private fun screen(fromSettings: Boolean): Pair<LanguageViewModel, MutableList<CheckoutArgs>> {
        val viewModel = LanguageViewModel(
            SavedStateHandle(mapOf("isFromSettings" to fromSettings)),
            countries,
            languages,
            strings,
            CheckoutSavedState().apply { put("KEY_COUNTRY", romania) },
            BottomNavigationStateManager(),
        )
        val events = mutableListOf<CheckoutArgs>()
        viewModel.viewModelScope.launch { viewModel.uiEvent.collect { events += it } }
        return viewModel to events
    }

    @Test
    fun thePickedLanguageIsStoredOnTheFirstLaunchAndAskedFirstFromTheSettings() {
        val (firstLaunch, firstEvents) = screen(fromSettings = false)
        // Save does nothing until a row is picked.
        firstLaunch.onSaveClick()
        firstLaunch.onEvent(OnAdapterItemClick(romania.supportedLanguages[1], 1))
        assertTrue(firstLaunch.uiState.value.isEnabled)
        firstLaunch.onSaveClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<CheckoutArgs>(LanguageSaved), firstEvents)
        assertEquals("ro-RO", languages.culture)
        assertEquals("RO", countries.countryCode())
        assertEquals(40L, countries.countryId())

        val (settings, settingsEvents) = screen(fromSettings = true)
        settings.onEvent(OnAdapterItemClick(romania.supportedLanguages[0], 0))
        settings.onSaveClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = settingsEvents.single() as OpenLanguageDialog
        assertEquals("en-GB", dialog.selectedLanguage.culture)
        // Nothing is stored before the dialog's save.
        assertEquals("ro-RO", languages.culture)
        settings.onEvent(OnDialogSaveClick(dialog.selectedLanguage))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("en-GB", languages.culture)
        assertEquals(LanguageSaved, settingsEvents.last())
    }
}
