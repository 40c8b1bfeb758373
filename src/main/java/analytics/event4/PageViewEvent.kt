/*
 * Holds a page-view analytics event with eight required fields. The shorter constructor takes
 * countryId first, sets the environment type to "android" and leaves the event name to the caller.
 * Positional arguments differ in order between the two constructors.
 */
package analytics.event4

import kotlinx.serialization.Serializable

@Serializable
data class PageViewEvent constructor(
    val eventName: String,
    val eventTime: String,
    val customerId: String,
    val culture: String,
    val environmentId: String,
    val environmentType: String,
    val countryId: Long,
    val referrer: String
) : EvamEvent() {
    companion object;
    /**
     * The event name is a parameter here rather than a fixed string, so callers choose it for each
     * page view.
     */
    constructor(countryId: Long, eventName: String, eventTime: String, customerId: String, culture: String, environmentId: String, referrer: String):
            this(eventName, eventTime, customerId, culture, environmentId, "android", countryId, referrer)
}
