package analytics.event4

import kotlinx.serialization.Serializable

/** An event of the shop's own event service (Evam), sent as JSON; the subclasses are its kinds. */
@Serializable
sealed class EvamEvent : AnalyticsEvent
