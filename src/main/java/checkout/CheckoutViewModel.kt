package checkout

import analytics.AnalyticsTracker
import androidx.lifecycle.ViewModel
import app.checkout6.AddressType
import app.locale.LocalizedStrings
import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import toggle.ToggleManager

/**
 * A checkout view model as the merged suspend lambdas drive it. Kind 20 (MultiSuspendLambda): its state, the updater
 * that brings the state up to date, and the handler of the state's events once the state is ready. CheckoutLambda
 * kind 27: its address step, where a chosen address fills the current step's delivery or invoice slot before the
 * checkout goes on.
 */
abstract class CheckoutViewModel : ViewModel() {
    abstract val state: MutableStateFlow<State>
    abstract val stateUpdater: StateUpdater

    abstract fun onStateEvent(event: Any?)

    /** The texts of the dialogs it shows. */
    abstract val resources: LocalizedStrings

    /** The error dialogs the screen shows (the checkout request's error handler emits them). */
    val dialogEvents = MutableSharedFlow<ErrorDialogEvent>(extraBufferCapacity = 1)

    abstract val resourceProvider: LocalizedStrings

    /** The screen's one-shot events (its messages among them). */
    abstract val events: Channel<Any>
    abstract val analytics: AnalyticsTracker

    /** Where the checkout was opened from, as its analytics events tell it. */
    abstract val checkoutSource: String
    abstract val featureFlags: ToggleManager
    abstract val uiState: StateFlow<UiState>

    /** Asks the customer to confirm the billing address of [checkoutId] (basket [basketId]) before going on. */
    abstract fun showBillingConfirmation(checkoutId: Long, basketId: Long)

    /** Goes on to the checkout's next step. */
    abstract fun continueCheckout()

    /** The router that leaves the checkout (router.AppRouter). */
    abstract val router: Any

    data class State(
        val isReady: Boolean = false,
        val steps: List<Step> = emptyList(),
        val deliveryAddressId: Long = -1L,
        val invoiceAddressId: Long = -1L,
        val addressMessage: String = "",
        val deliveryAddresses: List<AddressUiModel> = emptyList(),
        val invoiceAddresses: List<AddressUiModel> = emptyList(),
        val invoiceDistrictId: Long = -1L,
        val isCorporateAddress: Boolean = false,
        val addressSelectionEnabled: Boolean = false,
        val requiresBillingConfirmation: Boolean = false,
        val billingConfirmed: Boolean = false,
        val checkoutId: Long = -1L,
        val basketId: Long = -1L,
    )

    /** A checkout step: the addresses it holds, and whether it is the step being shown. */
    data class Step(val addressInfo: AddressInfo = AddressInfo(), val isCurrent: Boolean = false)

    data class AddressInfo(
        val deliveryAddress: AddressUiModel = AddressUiModel(),
        val invoiceAddress: AddressUiModel = AddressUiModel(),
    )

    /** The checkout's type (2: one that may go on without an invoice address). */
    data class UiState(val checkoutType: Long = 0L)

    fun interface StateUpdater {
        fun update(state: State): State
    }

    companion object {
        /** The index of the step being shown, -1 when none is. */
        fun currentStepIndex(state: State): Int = state.steps.indexOfFirst { it.isCurrent }

        /** [info] with [address] in the slot [type] names: the invoice slot, or the delivery slot (shipping, pick point). */
        fun applyAddress(info: AddressInfo, address: AddressUiModel, type: AddressType): AddressInfo =
            if (type == AddressType.InvoiceAddress) info.copy(invoiceAddress = address) else info.copy(deliveryAddress = address)
    }
}
