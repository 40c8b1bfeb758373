package app.country.view

import androidx.lifecycle.SavedStateHandle
import analytics.AnalyticsTracker
import app.checkoutstate.CheckoutSavedState
import app.config.AppConfig
import app.locale.CountrySettings
import app.locale.LanguageSettings
import app.locale.testStrings
import app.splash.BottomNavigationState
import app.splash.BottomNavigationStateManager
import com.lcw.feature.precheckout.domain.model.country.LanguageItem
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The country selection a first launch shows: picking a country, continuing, going back. */
@RunWith(RobolectricTestRunner::class)
class CountrySelectViewModelTest {

    private val app = RuntimeEnvironment.getApplication()
    private val turkey = LanguageItem(countryCode = "TR", countryId = 1, countryName = "Turkey")
    private val germany = LanguageItem(countryCode = "DE", countryId = 2, countryName = "Germany")
    private val countries = CountrySettings(AppConfig(), app).apply { fetchedCountries = listOf(turkey, germany) }
    private val locale = LanguageSettings(app, countries)
    private val bottomBar = BottomNavigationStateManager()
    private val store = CheckoutSavedState()
    private val viewModel = CountrySelectViewModel(
        SavedStateHandle(),
        bottomBar,
        testStrings(context = app, languages = locale),
        countries,
        locale,
        AnalyticsTracker(),
        store,
    )

    /** The event that [action] sends, taken the way the screen collects them: already waiting. */
    private fun eventOf(action: AdapterAction) = runBlocking {
        val event = async(start = CoroutineStart.UNDISPATCHED) { withTimeoutOrNull(500) { viewModel.eventFlow.first() } }
        viewModel.handleAction(action)
        event.await()
    }

    @Test
    fun aPickedCountryEnablesContinueUntilTheSearchTakesFocus() {
        assertEquals(BottomNavigationState.HIDE, bottomBar.state.value)
        assertEquals(listOf(turkey, germany), viewModel.uiState.value.supportedCountries)
        assertEquals(false, viewModel.uiState.value.isEnabled)

        assertSame(ClearSearchText, eventOf(AdapterItemClick(1)))
        assertEquals(1, viewModel.uiState.value.countryIndex)
        assertEquals(true, viewModel.uiState.value.isEnabled)

        viewModel.handleAction(CardPointInfoSerializer)
        assertEquals(false, viewModel.uiState.value.isEnabled)
    }

    @Test
    fun continueWithoutAPickKeepsNothingAndTheHeaderGoesBack() {
        assertNull(eventOf(CountryBackEvent))
        assertNull(store.get<LanguageItem>("KEY_COUNTRY"))

        assertSame(CountryNavigateBack, eventOf(CountryClickEvent))
    }
}
