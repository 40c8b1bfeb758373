package checkout.help

import app.checkoutstate.CheckoutSavedState
import app.config.AppConfig
import app.locale.CountrySettings
import app.locale.LanguageSettings
import app.locale.testStrings
import com.lcw.feature.checkout.domain.model.help.ConsumerProtectionUiModel
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The consumer protection screen: which ANPC page each tap opens, under which title. */
@RunWith(RobolectricTestRunner::class)
class ConsumerProtectionViewModelTest {

    private val strings = testStrings(
        mapOf("anpcTitle" to "Protecția consumatorilor"),
        // The strings read the app's language from the language settings.
        languages = LanguageSettings(RuntimeEnvironment.getApplication(), CountrySettings(AppConfig(), RuntimeEnvironment.getApplication())).apply {
            languageId = 3L
            culture = "ro-RO"
        },
    )

    private fun pagesOpenedBy(store: CheckoutSavedState, vararg taps: ConsumerProtectionAction): List<NavigateToWebView> = runBlocking {
        val viewModel = ConsumerProtectionViewModel(strings, store)
        val opened = mutableListOf<NavigateToWebView>()
        // The screen's collector waits on the channel before a tap, as it does while started.
        val collector = launch(start = CoroutineStart.UNDISPATCHED) { viewModel.navigationEvents.collect { opened += it } }
        taps.forEach {
            viewModel.onAction(it)
            yield()
        }
        collector.cancel()
        opened
    }

    @Test
    fun eachTapOpensItsOwnStoredPageUnderTheTranslatedAnpcTitle() {
        val store = CheckoutSavedState()
        store.put("KEY_CONSUMER_PROTECTION", ConsumerProtectionUiModel("https://anpc.example/", "https://anpc.example/sal", "https://odr.example/"))

        val opened = pagesOpenedBy(store, OnAnpcPressed, OnAnpcOnlineSolutionPressed, OnAnpcAlternativeSolutionPressed)

        assertEquals(
            listOf(
                NavigateToWebView("Protecția consumatorilor", "https://anpc.example/"),
                NavigateToWebView("Protecția consumatorilor", "https://odr.example/"),
                NavigateToWebView("Protecția consumatorilor", "https://anpc.example/sal"),
            ),
            opened,
        )
    }

    @Test
    fun withoutStoredLinksATapOpensAnEmptyPage() {
        assertEquals(listOf(NavigateToWebView("Protecția consumatorilor", "")), pagesOpenedBy(CheckoutSavedState(), OnAnpcPressed))
    }
}
