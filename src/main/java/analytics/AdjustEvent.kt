package analytics

import analytics.event4.AdjustEvent2

/**
 * An event tracked in Adjust under [trackingName], the token of the country's Adjust set-up, with
 * [getParams] as its parameters; the tracker sends it as an [AdjustEvent2].
 */
interface AdjustEvent : AdjustEvent2 {
    val trackingName: String

    override fun eventToken(): String = trackingName
}
