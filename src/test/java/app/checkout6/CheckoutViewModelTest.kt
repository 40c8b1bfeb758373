package app.checkout6

import android.os.Looper
import app.checkout.agreement.PaymentPresenter
import app.checkout.deliverytype.DeliveryTypeDelegate
import app.checkout.model.CheckoutComponentType
import app.checkout.model.CheckoutUiModel
import app.locale.testStrings
import com.lcw.feature.checkout.data.service.CheckoutService
import com.lcw.feature.checkout.domain.model.checkout.paymenttype.PaymentMethodUiModel
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer
import server.shopRetrofit

/** The checkout screen's view model, driven as the screen wires it: its agreement row's presenter. */
@RunWith(RobolectricTestRunner::class)
class CheckoutViewModelTest {

    private val strings = testStrings()

    @Test
    fun completingTheOrderShowsTheWarningUntilTheAgreementIsChecked() {
        val viewModel = CheckoutViewModel(strings)
        val agreement = PaymentPresenter().apply { view = viewModel }

        viewModel.onAction(CheckoutUiAction.CompleteOrder("complete_order"))
        val warning = viewModel.uiEventChannel.tryReceive().getOrNull() as ShowErrorDialog
        assertEquals("OK", warning.positiveButtonText)

        agreement.onAgreementChecked(true)
        viewModel.onAction(CheckoutUiAction.CompleteOrder("complete_order"))
        assertNull(viewModel.uiEventChannel.tryReceive().getOrNull())
    }

    @Test
    fun thePersonalNumberBoxTicksOnlyThePersonalNumberRow() {
        val viewModel = CheckoutViewModel(strings)
        val row = DeliveryTypeDelegate().apply { this.viewModel = viewModel }
        viewModel.checkoutState.value = CheckoutState(
            checkoutList = listOf(
                CheckoutUiModel(CheckoutComponentType.CHECKOUT_AGREEMENT),
                CheckoutUiModel(CheckoutComponentType.CHECKOUT_PERSONAL_NUMBER),
            )
        )

        row.onPersonalNumberChecked(true)

        val (agreement, personalNumber) = viewModel.viewState.value.checkoutList
        assertTrue(personalNumber.personalNumberUiModel.isChecked)
        assertFalse(agreement.personalNumberUiModel.isChecked)
    }

    @Test
    fun anEmptyBasketIsNotHandedToThePaymentSdk() {
        val server = ApiServer.start()
        try {
            server.data["sessions"] = JsonObject(mapOf("t-ada" to JsonPrimitive(1001)))
            val service = shopRetrofit(mapOf("sessiontoken" to "t-ada")).create(CheckoutService::class.java)
            val viewModel = CheckoutViewModel(strings, service)
            viewModel.onAction(OnUpdatePaymentTypeObject(PaymentMethodUiModel(type = "ONLINE_PAYMENT", subPaymentType = SDK_OBREMEX)))
            PaymentPresenter().apply { view = viewModel }.onAgreementChecked(true)
            viewModel.onAction(CheckoutUiAction.CompleteOrder("complete_order"))

            val end = System.currentTimeMillis() + 10_000
            var effect: CheckoutEffect? = null
            while (effect == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
                effect = viewModel.uiEventChannel.tryReceive().getOrNull()
            }
            assertEquals("Your basket is empty.", (effect as ShowErrorDialog).message)
            assertNull(server.data["obremexIntentions"])
        } finally {
            server.stop()
        }
    }
}
