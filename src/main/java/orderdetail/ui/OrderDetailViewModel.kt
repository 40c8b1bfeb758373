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

/**
 * The order detail screen's view model (the loading state its base shows): the order of its route,
 * loaded when the screen opens (SuspendActionRunner kind 15).
 */
class OrderDetailViewModel @Inject constructor(private val orderService: OrderService, savedStateHandle: SavedStateHandle) : LoadingViewModel() {
    private val destination = savedStateHandle.toDestination(ScreenDestination.OrderDetail::class)

    init {
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(block = SuspendActionRunner(this, destination, null, 15) as suspend CoroutineScope.() -> Unit)
    }

    private val _events = MutableSharedFlow<OrderDetailEvent>(extraBufferCapacity = 1)

    /** The screen's one-off events, for the fragment to act on. */
    val events: SharedFlow<OrderDetailEvent> = _events

    private val _order = MutableStateFlow<OrderDetailResponse?>(null)

    /** The order shown, as its last load answered. */
    val order: StateFlow<OrderDetailResponse?> = _order

    fun onEvent(event: OrderDetailEvent) {
        _events.tryEmit(event)
    }

    /** Loads the order [orderId] (the route's order number with it) from the order service, with the loading state shown while it runs. */
    suspend fun loadOrder(orderId: Long?) {
        loadContent {
            flow { emit(responseResult("order detail") { orderService.getOrderDetail(OrderDetailRequest(orderId = orderId, orderNumber = destination.orderNumber)) }) }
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
