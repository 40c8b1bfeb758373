package promotion

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/** What a promotion's taps ask of its screen. */
sealed interface PromotionEvent

/** A deep link in the promotion was tapped. */
data class DeeplinkEvent(val deeplinkUrl: String) : PromotionEvent

/** The promotion's coupon code was tapped. */
data class CouponCodeEvent(val couponCode: String) : PromotionEvent

/** Hands a promotion's taps to its screen, each once. */
class PromotionViewModel : ViewModel() {
    private val events = Channel<PromotionEvent>(Channel.BUFFERED)
    val eventFlow: Flow<PromotionEvent> = events.receiveAsFlow()

    fun sendEvent(event: PromotionEvent) {
        events.trySend(event)
    }
}
