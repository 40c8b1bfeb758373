package app.creditcard.webview

import androidx.lifecycle.SavedStateHandle
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The card's bank page sheet: the page its view is told to load. */
@RunWith(RobolectricTestRunner::class)
class CreditCardWebViewModelTest {

    @Test
    fun aViewMadeAgainAfterARotationLoadsTheCardPageToo() {
        val viewModel = CreditCardWebViewModel(SavedStateHandle(mapOf("url" to "https://bank.example/3ds", "successRedirectPath" to "/paid")))
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        // The first view's collector, then the recreated view's.
        repeat(2) {
            val event = runBlocking { withTimeoutOrNull(1000) { viewModel.eventFlow.first() } }
            assertEquals("https://bank.example/3ds", (event as? CreditCardWVUrl)?.url)
        }
    }
}
