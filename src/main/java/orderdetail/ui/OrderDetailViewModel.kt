package orderdetail.ui

import api.SuccessResult
import api.responseResult
import checkout.orderdetail.OrderDetailRequest
import checkout.orderdetail.OrderDetailResponse
import com.lcw.feature.checkout.data.service.OrderService
import coroutines.CoroutineSupport
import javax.inject.Inject
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import ui.loading.LoadingViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.navigation.toDestination
import app.suspend.SuspendActionRunner
import com.lcw.navigation.ScreenDestination
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.mapper2.CheckoutMapper
import app.checkoutstate.CheckoutSavedState
import app.parcel7.ComponentType
import com.lcw.feature.checkout.domain.model.orderdetail.OrderDetail
import com.lcw.feature.checkout.domain.model.orderdetail.OrderDetailComponentUiModel
import app.basket.mapper.CheckoutModelMapper.Companion.toOrderCancelReasonResponse
import cancelreason.OrderCancelReasonResponseDto
import checkout.orderdetail.CancelOrderRequest
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import app.amount.mapping.UiModelMapper
import checkout.weltenix.WelteNixResponse

/**
 * The order detail screen's view model (the loading state its base shows): the order of its route,
 * loaded when the screen opens (SuspendActionRunner kind 15), and its component list.
 */
class OrderDetailViewModel @Inject constructor(
    private val orderService: OrderService,
    savedStateHandle: SavedStateHandle,
    private val tempStore: CheckoutSavedState,
    private val mapper: CheckoutMapper,
) : LoadingViewModel() {
    private val destination = savedStateHandle.toDestination(ScreenDestination.OrderDetail::class)

    private val _events = MutableSharedFlow<OrderDetailEvent>(extraBufferCapacity = 1)

    /** The screen's one-off events, for the fragment to act on. */
    val events: SharedFlow<OrderDetailEvent> = _events

    private val _effects = Channel<OrderDetailEffect>(Channel.BUFFERED)

    /** The screen's one-time effects (dialogs, navigation), for OrderEffectHandler. */
    val effects = _effects.receiveAsFlow()

    private val _order = MutableStateFlow<OrderDetailResponse?>(null)

    /** The order shown, as its last load answered. */
    val order: StateFlow<OrderDetailResponse?> = _order

    private val _state = MutableStateFlow(OrderDetailUiState("", "", 0L, emptyList<OrderDetailComponentUiModel>(), cachedContractContents = emptyMap<Any, Any>()))

    /** The screen's state: the components of the order shown, in the order the list draws them. */
    val state: StateFlow<OrderDetailUiState> = _state

    // After the states that the load sets, as its answer can come before the constructor ends.
    init {
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(block = SuspendActionRunner(this, destination, null, 15) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * The address change row: the order's delivery and billing addresses go to the checkout's saved
     * state, where the address edit screen reads them, and the screen's route comes back.
     */
    fun onAddressChangeClick(): ScreenDestination.OrderDetailAddress {
        val recipient = _state.value.orderDetailComponent.filterIsInstance<OrderDetailComponentUiModel>()
            .first { it.componentType == ComponentType.ORDER_DETAIL_ADDRESS }.recipientDetail
        tempStore["SHIPPING_ADDRESS_KEY"] = recipient.shippingAddress
        tempStore["BILLING_ADDRESS_KEY"] = recipient.billingAddress
        val info = _order.value?.orderDetail?.orderInfoDetail
        return ScreenDestination.OrderDetailAddress(info?.orderId, info?.orderNumber)
    }

    /** The digital card row's Send again: the receiver info sheet opens on the card's receiver. */
    fun onResendClick() {
        val receiver = _state.value.orderDetailComponent.filterIsInstance<OrderDetailComponentUiModel>()
            .first { it.componentType == ComponentType.ORDER_DETAIL_DIGITAL_CARD }.buyerInfo
        _effects.trySend(ShowPriteRixResendInfoBottomSheet(_state.value.orderId, receiver.phoneNumber, receiver.email))
    }

    /** A shipment row's event; a shipment's return (OnToggle) opens the order return screen for it. */
    fun onEvent(event: OrderDetailEvent) {
        // The order's address changed on the address edit screen: the order is loaded again.
        if (event is orderdetail.AddressUpdatedEvent) {
            viewModelScope.launch { loadOrder(_state.value.orderId) }
            return
        }
        // A shipment item's picture opens its product.
        if (event is OnProductDetailEvent) {
            event.item?.let { _effects.trySend(NavigateToProductDetail(it.modelId, it.optionId)) }
            return
        }
        // A shipment's cargo tracking: its steps are loaded and kept for the tracking screen, which opens then.
        if (event is OnWelteNix) {
            viewModelScope.launch {
                loadContent {
                    flow { emit(responseResult("cargo tracking") { orderService.getWelteNix(event.packageId, event.rmaCode) }) }
                }.collect { result ->
                    if (result is SuccessResult) {
                        // The tracking screen reads one shipment's tracking: the page's steps, its cargo company and code.
                        val page = UiModelMapper.toWelteNix(result.args as WelteNixResponse)
                        val step = page.shipmentEvents.lastOrNull()
                        tempStore["CARGO_TRACKING"] = page.copy(
                            shipmentEventItem = page.shipmentEvents, shippingCompanyName = event.cargoCompanyName, shippingListId = event.packageId,
                            shippingListNo = step?.shippingListNo.orEmpty(), trackingCode = step?.trackingCode.orEmpty(), trackingUrl = step?.trackingUrl.orEmpty(),
                        )
                        _effects.trySend(NavigateToWelteNix)
                    }
                }
            }
            return
        }
        if (event is app.orderdetail.ui.OnToggle) {
            val info = _order.value?.orderDetail?.orderInfoDetail
            _effects.trySend(
                NavigateToOrderReturn(
                    orderId = event.second,
                    shippingId = event.first,
                    email = _state.value.eMail.ifEmpty { destination.email },
                    phoneNumber = destination.phoneNumber,
                    customerId = destination.customerId,
                    orderNumber = info?.orderNumber ?: destination.orderNumber,
                    isSellerStore = event.value,
                ),
            )
            return
        }
        _events.tryEmit(event)
    }

    /**
     * A shipment's cancel: the cancel reasons are loaded and shown for the shipment; a reason
     * confirmed cancels it on the server, and the order is loaded again.
     */
    fun onAction(action: OrderAction) {
        when (action) {
            is OnCancelReason -> viewModelScope.launch {
                loadContent {
                    flow { emit(responseResult("cancel reasons") { orderService.getCancelOrderReason() }) }
                }.collect { result ->
                    if (result is SuccessResult) {
                        val reasons = (result.args as OrderCancelReasonResponseDto).toOrderCancelReasonResponse().cancelReasons
                        _effects.trySend(ShowCancelOrder(action.orderId, action.orderNumber, action.shippingListId, reasons))
                    }
                }
            }
            is OnCancelOrder -> viewModelScope.launch {
                val request = CancelOrderRequest(
                    orderId = action.orderId,
                    orderNumber = action.orderNumber,
                    shippingListId = action.shippingListId,
                    reasonId = action.reasonId,
                    reasonDescription = action.reasonDescription,
                )
                loadContent {
                    flow { emit(responseResult("cancel order") { orderService.getCancelOrder(request) }) }
                }.collect { result ->
                    if (result is SuccessResult) loadOrder(action.orderId)
                }
            }
        }
    }

    /** Loads the order [orderId] (the route's order number, and a guest's e-mail or phone, with it) from the order service, with the loading state shown while it runs. */
    suspend fun loadOrder(orderId: Long?) {
        loadContent {
            flow { emit(responseResult("order detail") { orderService.getOrderDetail(OrderDetailRequest(orderId = orderId, orderNumber = destination.orderNumber, email = destination.email, phoneNumber = destination.phoneNumber)) }) }
        }.collect { result ->
            if (result is SuccessResult) {
                val response = result.args as OrderDetailResponse
                _order.value = response
                val detail = mapper.toOrderDetail(response)
                _state.value = _state.value.copy(
                    eMail = detail.email,
                    orderId = detail.orderInfoDetailUiModel.orderId,
                    orderDetailComponent = components(detail),
                )
            }
        }
    }

    /**
     * The order's components: its info, the address change row while the address can change, its
     * shipments, its address, the digital card's receiver, its payment, its refunds when it has any,
     * the back row and its e-mail. A row left out keeps its id free, so ids can skip.
     */
    private fun components(detail: OrderDetail): List<OrderDetailComponentUiModel> {
        val recipient = detail.orderRecipientDetail
        return listOfNotNull(
            OrderDetailComponentUiModel(1L, componentType = ComponentType.ORDER_DETAIL_INFO, info = detail.orderInfoDetailUiModel),
            recipient.orderAddressChangeableType.takeIf { it.isNotEmpty() }?.let {
                OrderDetailComponentUiModel(2L, componentType = ComponentType.ORDER_DETAIL_CHANGE_ADDRESS, changeAddress = it)
            },
            OrderDetailComponentUiModel(3L, componentType = ComponentType.ORDER_DETAIL_SHIPMENT, shipmentDetails = detail.orderShipmentDetailUiModels),
            OrderDetailComponentUiModel(4L, componentType = ComponentType.ORDER_DETAIL_ADDRESS, recipientDetail = recipient)
                .takeIf { recipient.shippingAddress.address.isNotEmpty() },
            OrderDetailComponentUiModel(5L, componentType = ComponentType.ORDER_DETAIL_DIGITAL_CARD, buyerInfo = recipient.priteRixModel)
                .takeIf { recipient.priteRixModel.email.isNotEmpty() },
            OrderDetailComponentUiModel(6L, componentType = ComponentType.ORDER_DETAIL_PAYMENT, paymentDetail = detail.orderPaymentDetail),
            OrderDetailComponentUiModel(7L, componentType = ComponentType.ORDER_DETAIL_REFUND, refundDetail = detail.orderRefundDetail)
                .takeIf { detail.orderRefundDetail.orderRefundList.isNotEmpty() },
            OrderDetailComponentUiModel(8L, componentType = ComponentType.ORDER_DETAIL_BACK),
            OrderDetailComponentUiModel(9L, email = detail.email, componentType = ComponentType.ORDER_DETAIL_EMAIL),
        )
    }

    companion object {
        /** [loadOrder] in the form a compiled state machine calls it. */
        @JvmStatic
        fun loadOrder(viewModel: OrderDetailViewModel, orderId: Long?, continuation: Continuation<*>): Any? =
            CoroutineSupport.call(continuation) { viewModel.loadOrder(orderId) }
    }
}
