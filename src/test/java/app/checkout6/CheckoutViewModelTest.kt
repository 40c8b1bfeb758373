package app.checkout6

import app.checkout.agreement.PaymentPresenter
import app.checkout.deliverytype.DeliveryTypeDelegate
import app.checkout.model.CheckoutComponentType
import app.checkout.model.CheckoutUiModel
import app.config.AppConfig
import app.language3.LanguageValueEntity
import app.locale.CountrySettings
import app.locale.LanguageSettings
import app.locale.LocalizedStrings
import kotlinx.coroutines.Dispatchers
import languagedb.LanguageValuesDao
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The checkout screen's view model, driven as the screen wires it: its agreement row's presenter. */
@RunWith(RobolectricTestRunner::class)
class CheckoutViewModelTest {

    private val strings = LocalizedStrings(
        RuntimeEnvironment.getApplication(),
        object : LanguageValuesDao {
            override suspend fun getAll() = emptyList<LanguageValueEntity>()
            override suspend fun insertAll(values: List<LanguageValueEntity>) = Unit
        },
        Dispatchers.Unconfined,
        LanguageSettings(RuntimeEnvironment.getApplication(), CountrySettings(AppConfig(), RuntimeEnvironment.getApplication())),
    )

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
}
