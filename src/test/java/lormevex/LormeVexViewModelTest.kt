package lormevex

import app.checkoutstate.CheckoutSavedState
import com.lcw.feature.product.domain.model.productDetail.model.LormeVexInfoUiModel
import com.lcw.feature.product.domain.model.productDetail.model.PropertiesCampaignUiModel
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The product's campaigns screen: the campaigns product detail left, and where a tap goes. */
@RunWith(RobolectricTestRunner::class)
class LormeVexViewModelTest {

    private val campaign = LormeVexInfoUiModel("2026-12-01T00:00:00", "2026-12-31T23:59:00", "Second item 50% off", 4711L, true)

    @Test
    fun showsTheStoredCampaignsAndOpensTheTappedCampaignsProductList() = runBlocking {
        val store = CheckoutSavedState()
        val stored = PropertiesCampaignUiModel("Campaigns", "", listOf(campaign))
        store.put("product_campaign", stored)
        val viewModel = LormeVexViewModel(store)
        val events = mutableListOf<NavigationEvent>()
        val collector = launch(start = CoroutineStart.UNDISPATCHED) { viewModel.navigationEvents.collect { events += it } }

        viewModel.handleEvent(LormeVexEvent.ProductListClick(4711L))
        yield()
        viewModel.handleEvent(LormeVexEvent.Back)
        yield()
        collector.cancel()

        assertEquals(listOf(campaign), viewModel.uiState.value.lormeVex.campaignList)
        assertEquals(listOf(NavigationEvent.OpenProductList(4711L), NavigationEvent.Back), events)
    }

    @Test
    fun withNothingStoredTheListIsEmpty() {
        assertEquals(emptyList<LormeVexInfoUiModel>(), LormeVexViewModel(CheckoutSavedState()).uiState.value.lormeVex.campaignList)
    }
}
