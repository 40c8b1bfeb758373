package analytics.event4

/**
 * An event that analytics.AnalyticsTracker sends: each provider interface that the event
 * implements ([FirebaseEvent], [FirebaseEventSource], [AdjustEvent2], [FacebookEvent], [CapiEvent],
 * [EvamEvent]) takes it to that provider.
 */
interface AnalyticsEvent
