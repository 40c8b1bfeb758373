package collection

import android.os.Looper
import app.locale.testStrings
import com.lcw.feature.favorite.data.service.collection.CollectionService
import favorite.collection.model.FollowUnfollowCollectionRequest
import favorite.collection.model.SaveCollectionWithOptionsRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import server.shopRetrofit
import server.until

/** The collections screen's lists: the user's own and the followed ones, page by page. */
@RunWith(RobolectricTestRunner::class)
class CollectionListViewModelTest {

    private val server = ApiServer.start()
    private val service = shopRetrofit(mapOf("guestSessionId" to "guest-list")).create(CollectionService::class.java)
    private val strings = testStrings()

    @After
    fun stop() = server.stop()

    @Test
    fun bothListsLoadPageByPageAndTheLayoutSwitchesBetweenThem() {
        runBlocking {
            (1..21).forEach { service.saveCollectionWithOptions(SaveCollectionWithOptionsRequest(collectionName = "Trip $it")) }
            service.followCollection(FollowUnfollowCollectionRequest("c-editors-1"))
        }
        val viewModel = CollectionListViewModel(service, strings)
        until { viewModel.collections.value.isNotEmpty() }
        assertEquals(20, viewModel.collections.value.size)
        assertEquals(listOf("Editors' picks"), viewModel.secondCollections.value.map { it.collectionName })
        assertEquals("My collections (21)", viewModel.collectionName.value)

        viewModel.onEvent(LoadMoreFirstCollectionEvent)
        until { viewModel.collections.value.size == 21 }
        assertEquals("Trip 21", viewModel.collections.value.last().collectionName)
        // The first page of followed collections was the last: no more is asked for.
        viewModel.onEvent(LoadMoreSecondCollectionEvent)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, viewModel.secondCollections.value.size)

        viewModel.onEvent(ChangeCollectionsLayoutEvent)
        assertTrue(viewModel.isSecondListVisible.value)
        assertEquals("Followed collections (1)", viewModel.collectionName.value)
    }

    @Test
    fun theListsEndScrolledToAgainWhileTheNextPageLoadsAddsThatPageOnce() {
        runBlocking { (1..21).forEach { service.saveCollectionWithOptions(SaveCollectionWithOptionsRequest(collectionName = "Trip $it")) } }
        val viewModel = CollectionListViewModel(service, strings)
        until { viewModel.collections.value.isNotEmpty() }

        viewModel.onEvent(LoadMoreFirstCollectionEvent)
        viewModel.onEvent(LoadMoreFirstCollectionEvent)
        until { viewModel.collections.value.size >= 21 }
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals((1..21).map { "Trip $it" }, viewModel.collections.value.map { it.collectionName })
    }
}
