package app.savedfilters

import app.checkoutstate.CheckoutSavedState
import app.collect.FilterUseCase
import app.core.PersonalFilterRepository
import app.locale.testStrings
import com.lcw.feature.user.data.service.AuthService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resources.StringResources
import server.ApiServer
import server.shopRetrofit
import server.until

/** The saved filters screen's list: loaded from the account service, renamed and deleted there. */
@RunWith(RobolectricTestRunner::class)
class SavedFiltersViewModelTest {

    private val server = ApiServer.start()
    private val scope = CoroutineScope(Dispatchers.Unconfined)
    private val strings = testStrings()

    @After
    fun stop() {
        scope.cancel()
        server.stop()
    }

    private fun names(viewModel: SavedFiltersViewModel) =
        viewModel.beltaTia.value.personalFilter.filterPages.flatMap { page -> page.userFilters.map { it.filterName } }

    @Test
    fun filtersLoadAndARenameOrDeleteReplacesTheListOrShowsTheServersFailure() {
        val service = shopRetrofit(mapOf("guestSessionId" to "guest-filters")).create(AuthService::class.java)
        val viewModel = SavedFiltersViewModel(
            PersonalFilterRepository(service), FilterUseCase(), FilterUseCase(), StringResources(strings), CheckoutSavedState(),
        )
        val effects = ArrayList<SavedFiltersEffect>()
        scope.launch { viewModel.beltaTia.collect {} }
        scope.launch { viewModel.actionFlow.collect { effects += it } }

        until { viewModel.beltaTia.value.personalFilter.statusCode == 1 }
        assertEquals(listOf("Summer dresses", "Black sneakers", "Linen shirts"), names(viewModel))
        assertEquals("3 saved filters in total", viewModel.beltaTia.value.savedFilterCountText)

        viewModel.onAction(UpdatePersonalFilterName("Summer dresses", "Beach"))
        until { effects.isNotEmpty() }
        assertEquals(OnSavedUpdated("Your filter was renamed."), effects.removeAt(0))
        assertEquals(listOf("Beach", "Black sneakers", "Linen shirts"), names(viewModel))

        viewModel.onAction(OnDeleteSavedFilterClick("Black sneakers"))
        until { effects.isNotEmpty() }
        assertEquals(OpenFilterDeletedPopup("Your filter was deleted."), effects.removeAt(0))
        assertEquals(listOf("Beach", "Linen shirts"), names(viewModel))
        assertEquals("2 saved filters in total", viewModel.beltaTia.value.savedFilterCountText)

        // A filter the server does not hold: its message in the failure pop-up, the list as it was.
        viewModel.onAction(OnDeleteSavedFilterClick("Black sneakers"))
        until { effects.isNotEmpty() }
        assertEquals(OpenFilterFailPopup("No saved filter named Black sneakers"), effects.removeAt(0))
        assertEquals(listOf("Beach", "Linen shirts"), names(viewModel))
    }
}
