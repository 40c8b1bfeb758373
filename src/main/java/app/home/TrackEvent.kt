package app.home

import tracking.TrackingEvent

/**
 * ViewPromotion events are sent once per promotionId; other analytics events every time.
 */
data class TrackEvent(
    val event: TrackingEvent
) : HomeAction
