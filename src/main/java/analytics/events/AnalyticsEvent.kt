package analytics.events

import analytics.event4.FirebaseEvent
import app.util.BundleFactory

/** A named analytics event with the channel it concerns, as the password reset logs its success. */
data class AnalyticsEvent(val eventName: String, val eventType: EventType) : FirebaseEvent {
    override fun eventName(): String = eventName

    override fun toBundle() = BundleFactory.bundleOf("type" to eventType.name.lowercase())
}

/** The channel an analytics event concerns. */
enum class EventType {
    EMAIL
}
