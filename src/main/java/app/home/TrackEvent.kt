/*
 * Home action wrapping an analytics event that the landing page forwards to tracking.
 */
package app.home

import analytics.event4.AnalyticsEvent

data class TrackEvent(
    val event: AnalyticsEvent
) : HomeAction
