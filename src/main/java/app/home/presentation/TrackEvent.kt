/*
 * Wraps an AnalyticsEvent as a data-class PinComponentEvent.
 */
package app.home.presentation

import analytics.event4.AnalyticsEvent

data class TrackEvent(val event: AnalyticsEvent) : PinComponentEvent {
}
