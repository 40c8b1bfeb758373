package orderdetail.ui

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import ui.loading.LoadingViewModel

/** The order detail screen's view model (the loading state its base shows). */
class OrderDetailViewModel : LoadingViewModel() {
    private val eventChannel = Channel<OrderDetailEvent>(Channel.UNLIMITED)

    /** The rows' events (MultiListenerAdapter hands them on), in order, for the screen to act on. */
    val events = eventChannel.receiveAsFlow()

    fun onEvent(event: OrderDetailEvent) {
        eventChannel.trySend(event)
    }
}
