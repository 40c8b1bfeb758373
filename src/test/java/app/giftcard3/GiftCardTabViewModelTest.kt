package app.giftcard3

import android.os.Looper
import app.checkout.orderlist.PreCheckoutUiMapper
import app.core.AppHelpers
import app.locale.testStrings
import com.lcw.feature.checkout.data.service.GiftCardService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import result.ListEventEffect
import result.UiEffect
import server.ApiServer
import server.shopRetrofit

/** The gift cards' transactions tab: its load. */
@RunWith(RobolectricTestRunner::class)
class GiftCardTabViewModelTest {

    @Test
    fun aTransactionsLoadThatFindsNoServerShowsItsError() {
        // The network is down: the request reaches no server.
        ApiServer.start().stop()
        val strings = testStrings()
        val viewModel = GiftCardTabViewModel(strings, AppHelpers(0, null, null), shopRetrofit().create(GiftCardService::class.java), PreCheckoutUiMapper(strings))
        val effects = mutableListOf<UiEffect>()
        val screen = CoroutineScope(Dispatchers.Main)
        screen.launch { viewModel.alerts.collect { effects += it } }
        screen.launch { viewModel.combinedState.collect {} }
        repeat(200) {
            if (effects.isEmpty()) {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            }
        }
        screen.cancel()
        assertTrue(effects.toString(), effects.any { it is ListEventEffect })
    }
}
