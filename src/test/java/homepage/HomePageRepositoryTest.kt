package homepage

import api.SuccessResult
import com.lcw.feature.precheckout.data.service.HomeService
import com.lcw.feature.precheckout.domain.model.home.HomePageListUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import server.ApiServer
import server.shopRetrofit
import superapp.SuperAppPreferences

/** Home's tabs: the home pages of the super app the user selected, in their order. */
@RunWith(RobolectricTestRunner::class)
class HomePageRepositoryTest {

    private val server = ApiServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun theTabsAreTheSelectedSuperAppsHomePages() = runBlocking {
        val preferences = SuperAppPreferences(RuntimeEnvironment.getApplication())
        val service = shopRetrofit().create(HomeService::class.java)
        val repository = HomePageRepository({ service }, preferences, Dispatchers.IO)

        fun pages() = runBlocking {
            val answer = repository.getHomePages().toList().filterIsInstance<SuccessResult>().single()
            (answer.args as HomePageListUiModel).homePages.map { "${it.name}:${it.viewKey}" }
        }
        // With none selected, the default super app (1) answers.
        assertEquals(listOf("Discover:discover", "Women:women", "Outlet:outlet"), pages())
        preferences.saveSelectedAppId(2)
        assertEquals(listOf("Living:living"), pages())
    }
}
