/*
 * Builds the order confirmation screen from the PaymentCompleteUiModel kept in checkout saved
 * state under "PAYMENT_COMPLETE" and exposes it as a StateFlow. Construction fills the thanks and
 * summary rows. The eagerly started flow then loads a popup component that is patched into the
 * same state. onEvent turns CheckoutMarker clicks into one-shot CheckoutEvents on the channel,
 * most with an analytics event. The save-card action calls the card service, then either rebuilds
 * the summary with a success text or sends a dialog or error event.
 */
package orderconfirmation

import analytics.AnalyticsTracker
import analyticsevent.AmountInfoDto
import androidx.lifecycle.viewModelScope
import com.lcw.feature.checkout.domain.model.checkout.paymentcomplete.PaymentCompleteUiModel
import com.lcw.feature.checkout.presentation.orderconfirmation.model.OrderConfirmationUiModel
import com.lcw.feature.checkout.presentation.orderconfirmation.model.OrderThanksUiModel
import com.belrator.android.R
import failure.ErrorResult
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import app.orderconfirmation.OrderConfirmationMapper
import masterpass.SaveCardResponse
import orderconfirmation.OrderConfirmationType
import request.awaitRequestFlow
import request.callFlow
import request.requestFlow
import app.locale.LocalizedStrings
import app.viewmodel.ServiceContainer
import app.checkoutstate.CheckoutSavedState
import template.CheckoutTemplateRepository
import viewmodel.FlowOperators

/**
 * tempStore is public because the fragment clears it when its view is destroyed.
 */
class OrderConfirmationViewModel(
    private val orderRepository: OrderConfirmationMapper,
    val tempStore: CheckoutSavedState,
    private val navigationStore: CheckoutTemplateRepository,
    private val paymentCompleteStore: ServiceContainer,
    private val checkoutRepository: CheckoutTemplateRepository,
    private val stringResourceManager: LocalizedStrings,
    private val analyticsTracker: AnalyticsTracker,
    private val orderRepositoryRef: CheckoutTemplateRepository,
) : FlowOperators() {

    /**
     * Unlimited channel: trySend keeps the event until a collector receives it. receiveAsFlow gives
     * each event to one collector.
     */
    private val eventChannel = Channel<CheckoutEvent>(Channel.UNLIMITED)
    val eventFlow: Flow<CheckoutEvent> = eventChannel.receiveAsFlow()
    /**
     * No reference to the MutableStateFlow is kept, so this read-only view holds the initial
     * OrderConfirmationViewState for the view model's whole life.
     */
    val categoryClickState = MutableStateFlow(OrderConfirmationViewState(stringResourceManager)).asStateFlow()
    /**
     * Every write goes through update, which copies the current value. This way list changes and
     * popup changes never drop each other.
     */
    internal val orderConfirmationState = MutableStateFlow(OrderConfirmationState(emptyList(), null))
    /**
     * This initializer runs before init, so the initial value is the empty state. The rows init
     * writes reach this flow through the upstream collection. Because sharing is eager, onStart,
     * and with it the popup load, runs once, at construction and not per subscriber.
     */
    val orderConfirmationFlow = orderConfirmationState
        .onStart { loadPopupComponent() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, orderConfirmationState.value)

    /**
     * Read first by init. If nothing is stored it is null, and the rows are built from empty
     * strings and null summary fields.
     */
    val paymentCompleteUiModel: PaymentCompleteUiModel? by lazy { tempStore.get<PaymentCompleteUiModel>("PAYMENT_COMPLETE") }

    /**
     * The screen's rows for the placed order that checkout kept: the thanks row (the server's top
     * message, the continue-shopping button and, for a card that the order saves with MasterPass,
     * the save-card button) and the order summary row (its number, the first
     * info message, the payment note and the delivery).
     */
    init {
        // The last argument is the save-card label. It is an empty string when
        // masterPassProcessToken is null or "", and otherwise the saveMyCard text.
        val thanks = OrderThanksUiModel(
            paymentCompleteUiModel?.topMessage.orEmpty(), paymentCompleteUiModel?.shippingMessage.orEmpty(),
            stringResourceManager.getString(R.string.continueShopping), "", "", "", "", "", "", "", "",
            stringResourceManager.getString(R.string.register), emptyList(), false,
            if (paymentCompleteUiModel?.masterPassProcessToken.isNullOrEmpty()) "" else stringResourceManager.getString(R.string.saveMyCard),
        )
        // Unlike updateOrderSummary, this turns an empty info list into null and passes null as
        // the success text.
        orderConfirmationState.update {
            it.copy(orderConfirmationList = listOf(
                OrderConfirmationUiModel(OrderConfirmationType.ORDER_THANKS, orderThanksUiModel = thanks),
                OrderConfirmationUiModel(
                    OrderConfirmationType.ORDER_SUMMARY,
                    orderConfirmationSummaryUiModel = orderRepository.buildSummary(
                        paymentCompleteUiModel?.orderNumber,
                        paymentCompleteUiModel?.infoMessageList?.takeIf { list -> list.isNotEmpty() },
                        paymentCompleteUiModel?.paymentNote,
                        paymentCompleteUiModel?.deliveryType,
                        null,
                    ),
                ),
            ))
        }
    }

    /**
     * Returns right after launching the request into viewModelScope. Each component it emits
     * replaces only popupComponent, and the rows are kept.
     */
    suspend fun loadPopupComponent() {
        awaitRequestFlow { checkoutRepository.getPopupComponent() }
            .onEach { component -> orderConfirmationState.update { it.copy(popupComponent = component) } }
            .launchIn(viewModelScope)
    }

    /**
     * trySend on the unlimited channel only fails if the channel is closed. Each navigation click
     * sends its event first and then tracks the matching label.
     */
    fun onEvent(event: CheckoutMarker) {
        when (event) {
            // The back press from the fragment goes home without an analytics event.
            BasketArgs -> eventChannel.trySend(HomeEvent)
            OnContinueShoppingClick -> {
                eventChannel.trySend(HomeReturnEvent)
                analyticsTracker.track(AmountInfoDto(stringResourceManager.getString(R.string.continueShopping)))
            }

            is OnOrderDetailClick -> {
                eventChannel.trySend(NavigateToOrderDetail(orderNumber = event.orderNumber))
                analyticsTracker.track(AmountInfoDto(stringResourceManager.getString(R.string.showMyOrder)))
            }

            is OnRegisterClick -> {
                eventChannel.trySend(NavigateToRegister(email = event.eMail))
                analyticsTracker.track(AmountInfoDto(stringResourceManager.getString(R.string.register)))
            }

            // Sends HelpEvent with no analytics.
            ActionClick -> eventChannel.trySend(HelpEvent)

            // Rebuilds the summary row with the card-saved text, without calling the card service.
            ViewEventFlow -> updateOrderSummary()
            // Each ActionClick-style save request launches a new call, so repeated clicks start
            // separate requests. Alias and token fall back to "" when no payment data is stored. A
            // failed call sends ShowErrorSlider with the error message.
            CardPointInfoSerializer -> requestFlow {
                callFlow(
                    request = {
                        val cardAlias = paymentCompleteUiModel?.cardAlias.orEmpty()
                        val cardToken = paymentCompleteUiModel?.masterPassProcessToken.orEmpty()
                        paymentCompleteStore.saveCard(cardToken, cardAlias)
                    },
                    onSuccess = { response: SaveCardResponse ->
                        val code = response.code
                        // These result codes show the returned description in a dialog instead of refreshing the summary
                        if (code == "5001" || code == "5008" || code == "5000") {
                            eventChannel.trySend(ShowSavedMasterPassDialog(response.description))
                        } else {
                            // Any other code, including a plain success, adds the
                            // cardSavedSuccessfully text to the summary row.
                            updateOrderSummary()
                        }
                    },
                    onError = { error: ErrorResult -> eventChannel.trySend(ShowErrorSlider(error.message)) },
                )
            }.launchIn(viewModelScope)
        }
    }

    /**
     * Maps the current list, replacing the summary model only on ORDER_SUMMARY rows, and leaves
     * the thanks row as it is. Here the info list is passed even when empty, and the success text
     * is always set.
     */
    fun updateOrderSummary() {
        // Reads the shared StateFlow's value, which can trail orderConfirmationState until its
        // collector has run.
        val newList = orderConfirmationFlow.value.orderConfirmationList.map {
            if (it.orderConfirmationType == OrderConfirmationType.ORDER_SUMMARY) {
                it.copy(
                    orderConfirmationSummaryUiModel = orderRepository.buildSummary(
                        paymentCompleteUiModel?.orderNumber,
                        paymentCompleteUiModel?.infoMessageList,
                        paymentCompleteUiModel?.paymentNote,
                        paymentCompleteUiModel?.deliveryType,
                        stringResourceManager.getString(R.string.cardSavedSuccessfully),
                    )
                )
            } else it
        }
        // Copying from the current state keeps a popupComponent loaded in the meantime.
        orderConfirmationState.update {
            it.copy(orderConfirmationList = newList)
        }
    }
}
