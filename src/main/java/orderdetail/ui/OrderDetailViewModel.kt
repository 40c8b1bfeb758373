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

/** The order detail screen's view model (the loading state its base shows). */
class OrderDetailViewModel @Inject constructor(private val orderService: OrderService) : LoadingViewModel() {
    private val _events = MutableSharedFlow<OrderDetailEvent>(extraBufferCapacity = 1)

    /** The screen's one-off events, for the fragment to act on. */
    val events: SharedFlow<OrderDetailEvent> = _events

    private val _order = MutableStateFlow<OrderDetailResponse?>(null)

    /** The order shown, as its last load answered. */
    val order: StateFlow<OrderDetailResponse?> = _order

    fun onEvent(event: OrderDetailEvent) {
        _events.tryEmit(event)
    }

    /** Loads the order [orderId] from the order service, with the loading state shown while it runs. */
    suspend fun loadOrder(orderId: Long?) {
        loadContent {
            flow { emit(responseResult("order detail") { orderService.getOrderDetail(OrderDetailRequest(orderId = orderId)) }) }
        }.collect { result ->
            if (result is SuccessResult) _order.value = result.args as OrderDetailResponse
        }
    }

    companion object {
        /** [loadOrder] in the form a compiled state machine calls it. */
        @JvmStatic
        fun loadOrder(viewModel: OrderDetailViewModel, orderId: Long?, continuation: Continuation<*>): Any? =
            CoroutineSupport.call(continuation) { viewModel.loadOrder(orderId) }
    }
}
