package analytics.event4

/** An event of the shop's own event service (Evam), sent as JSON; the subclasses are its kinds. */
sealed class EvamEvent : AnalyticsEvent
