package app.checkout.address7

import androidx.lifecycle.SavedStateHandle
import app.checkoutstate.CheckoutSavedState
import app.locale.testStrings
import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Editing an order's delivery and billing addresses: the two tabs, "same address", leaving after a save. */
@RunWith(RobolectricTestRunner::class)
class AddressEditViewModelTest {

    private val strings = testStrings()
    private val home = AddressUiModel(customerAddressId = 41, addressDefinition = "Home")
    private val office = AddressUiModel(customerAddressId = 42, addressDefinition = "Office")

    private fun viewModel(shipping: AddressUiModel?, billing: AddressUiModel?): AddressEditViewModel {
        val store = CheckoutSavedState()
        store.put("SHIPPING_ADDRESS_KEY", shipping)
        store.put("BILLING_ADDRESS_KEY", billing)
        val args = SavedStateHandle(mapOf("orderId" to 7L, "recaptchaToken" to "token", "limitDate" to "2026-12-31"))
        return AddressEditViewModel(strings, store, args)
    }

    @Test
    fun bothTabsStartFromTheOrdersAddressesAndKnowWhetherTheyAreTheSame() {
        val different = viewModel(home, office)
        assertEquals(UiState(home, office, selectedTabIndex = 0, isSameAddress = false), different.uiStateFlow.value)
        assertEquals(7L, different.cartId)
        assertEquals("2026-12-31", different.limitDate)

        assertTrue(viewModel(home, home.copy(addressDefinition = "Home (billing)")).uiStateFlow.value.isSameAddress)
        // With no billing address kept, the billing tab starts from an empty form.
        val onlyDelivery = viewModel(home, null).uiStateFlow.value
        assertEquals(AddressUiModel(), onlyDelivery.billingAddress)
        assertFalse(onlyDelivery.isSameAddress)
    }

    @Test
    fun choosingATabMovesTheSelectionAndKeepsTheAddresses() {
        val viewModel = viewModel(home, office)
        viewModel.handleAction(TabSelected(1))
        assertEquals(UiState(home, office, selectedTabIndex = 1, isSameAddress = false), viewModel.uiStateFlow.value)
    }

    @Test
    fun aSavedFormLeavesTheScreenAndAnErrorIsShown() = runBlocking {
        val viewModel = viewModel(home, office)
        val effects = mutableListOf<AddressEffect>()
        val job = launch(Dispatchers.Unconfined) { viewModel.eventFlow.collect { effects += it } }
        viewModel.handleAction(AddressEditBack)
        viewModel.handleAction(OnShowError("The postal code is missing"))
        job.cancel()
        assertEquals(listOf(AddressListEvent, ShowError("The postal code is missing")), effects)
    }
}
