package events

import app.analytics.fragment.BaseAnalyticsFragment
import kotlin.coroutines.Continuation
import result.UiEffect

/**
 * Collects a screen's one-off events for the screen [receiver] ([kind] names the screen: 15 is the
 * clarification text). An effect is handed to the screen's base, which shows a failed load's error.
 */
class EventCollector(
    private val receiver: Any,
    private val completion: Continuation<Unit>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(event: Any?) {
        if (event is UiEffect && receiver is BaseAnalyticsFragment) receiver.trackPaymentSource(event)
    }
}
