package returnexchange

import app.checkoutstate.CheckoutSavedState
import com.lcw.feature.product.domain.model.product.CargoInfoUiModel
import com.lcw.feature.product.domain.model.productDetail.model.PropertiesCargoReturnUiModel
import com.lcw.feature.product.domain.model.productDetail.model.PropertiesReturnUiModel
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The return and exchange screen's tabs: each shows its own title and rows from what product detail kept. */
@RunWith(RobolectricTestRunner::class)
class ProductReturnExchangeViewModelTest {

    private val shipping = PropertiesReturnUiModel("Standard", "3 to 5 days")
    private val returns = PropertiesReturnUiModel("In store", "Within 30 days")

    private fun eventOf(viewModel: ProductReturnExchangeViewModel, action: ProductReturnExchangeFragmentAction) = runBlocking {
        val event = async(start = CoroutineStart.UNDISPATCHED) { withTimeoutOrNull(500) { viewModel.eventFlow.first() } }
        viewModel.handleAction(action)
        event.await()
    }

    @Test
    fun eachTabShowsTheKeptPropertiesTitleAndRows() {
        val kept = PropertiesCargoReturnUiModel("Delivery", "Returns are free", "", "Shipping", "Return",
            CargoInfoUiModel("Shipping fees", listOf(shipping)), listOf(returns))
        val viewModel = ProductReturnExchangeViewModel(CheckoutSavedState().apply { put("product_return_exchange", kept) })

        assertEquals(ProductDetailEvent.ShowShippingFees("Shipping fees", listOf(shipping)),
            eventOf(viewModel, ProductReturnExchangeFragmentAction.OnShippingFeesClicked))
        assertEquals(ProductDetailEvent.ShowExchangeAndReturnInfo("Returns are free", listOf(returns)),
            eventOf(viewModel, ProductReturnExchangeFragmentAction.OnExchangeAndReturnClicked))
        assertEquals(ProductDetailEvent.Close, eventOf(viewModel, ProductReturnExchangeFragmentAction.OnCloseClicked))
    }

    @Test
    fun theScreenOpensOnTheKeptProperties() {
        val kept = PropertiesCargoReturnUiModel("Delivery", "Returns are free", "", "Shipping", "Return",
            CargoInfoUiModel("Shipping fees", listOf(shipping)), listOf(returns))
        val viewModel = ProductReturnExchangeViewModel(CheckoutSavedState().apply { put("product_return_exchange", kept) })

        assertEquals(kept, viewModel.uiState.value.propertiesCargoReturnUiModel)
    }

    @Test
    fun nothingKeptShowsEmptyTabs() {
        val viewModel = ProductReturnExchangeViewModel(CheckoutSavedState())

        assertEquals(ProductDetailEvent.ShowShippingFees("", emptyList()),
            eventOf(viewModel, ProductReturnExchangeFragmentAction.OnShippingFeesClicked))
    }
}
