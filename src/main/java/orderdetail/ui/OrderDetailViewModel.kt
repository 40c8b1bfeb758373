package orderdetail.ui

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import ui.loading.LoadingViewModel

/** The order detail screen's view model (the loading state its base shows). */
class OrderDetailViewModel : LoadingViewModel() {
    private val _events = MutableSharedFlow<OrderDetailEvent>(extraBufferCapacity = 1)

    /** The screen's one-off events, for the fragment to act on. */
    val events: SharedFlow<OrderDetailEvent> = _events

    fun onEvent(event: OrderDetailEvent) {
        _events.tryEmit(event)
    }
}
