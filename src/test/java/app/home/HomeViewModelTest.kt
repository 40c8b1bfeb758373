package app.home

import analytics.AnalyticsTracker
import analytics.events.FeatureFlagReader
import android.os.Looper
import app.config.prefs.CookiePreferences
import app.config2.ConfigRepository
import app.core.EventListener2
import app.locale.testStrings
import app.mapper2.ModelMapper
import app.session4.CustomerSessionStore
import app.session4.FavoriteOptionStore
import app.session4.SessionPreferences
import app.ui.animation.ConflatedFlowHolder
import app.ui.animation.FlowChannelHolder
import app.ui.animation.HomePageDeeplink
import com.lcw.feature.precheckout.data.service.HomeService
import common.AnalyticsTracker2
import homepage.HomePageRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import server.shopRetrofit
import session.BasketSessionContext
import superapp.SuperAppPreferences
import superapp.TooltipPreferences

/** Home's tabs: the tab that a link to one of the selected super app's home pages asks for. */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {

    private val server = ApiServer.start()
    private val context = RuntimeEnvironment.getApplication()
    private val json = Json { ignoreUnknownKeys = true }

    @After
    fun stop() = server.stop()

    private fun viewModel(): HomeViewModel {
        val strings = testStrings(context = context)
        val session = CustomerSessionStore(SessionPreferences(context, json), FavoriteOptionStore(context, json), context, json)
        val superApps = SuperAppPreferences(context)
        val service = shopRetrofit().create(HomeService::class.java)
        return HomeViewModel(
            BasketSessionContext(superApps, strings, session), AnalyticsTracker(), FeatureFlagReader(context),
            CookiePreferences(context), EventListener2(), object : AnalyticsTracker2 {}, session, superApps,
            TooltipPreferences(context), ConfigRepository(context, ModelMapper()),
            HomePageRepository({ service }, superApps, Dispatchers.IO), FlowChannelHolder.INSTANCE, ConflatedFlowHolder.INSTANCE,
            BasketSessionContext(superApps, strings, session),
        )
    }

    /** Runs the main looper until the state matches (the pages come from the server on another thread). */
    private fun HomeViewModel.awaitState(match: (HomeUiState) -> Boolean): HomeUiState {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            menuUiState.value.takeIf(match)?.let { return it }
            Thread.sleep(20)
        }
        fail("state never matched: ${menuUiState.value}")
        throw AssertionError()
    }

    @Test
    fun aLinkToALoadedPageOfTheSelectedSuperAppSelectsItsTab() {
        val home = viewModel()
        home.pendingSelection = HomePageDeeplink(superAppId = 1, viewKey = "women")
        assertEquals(1, home.awaitState { it.homePages.isNotEmpty() }.selectedTab)

        // A link of another super app leaves the first tab.
        val other = viewModel()
        other.pendingSelection = HomePageDeeplink(superAppId = 2, viewKey = "women")
        assertEquals(0, other.awaitState { it.homePages.isNotEmpty() }.selectedTab)
    }
}
