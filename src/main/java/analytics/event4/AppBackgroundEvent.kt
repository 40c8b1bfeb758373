/*
 * Holds one app-background analytics event with seven required fields. The shorter constructor
 * sets the name to "AppBackground" and the environment type to "android".
 */
package analytics.event4

import kotlinx.serialization.Serializable

@Serializable
data class AppBackgroundEvent constructor(
    val eventName: String,
    val eventTime: String,
    val customerId: String,
    val environmentId: String,
    val environmentType: String,
    val culture: String,
    val countryId: Long
) : EvamEvent() {
    companion object;
    /**
     * The caller supplies five values. The event name and the environment type are fixed here.
     */
    constructor(eventTime: String, customerId: String, environmentId: String, culture: String, countryId: Long):
            this("AppBackground", eventTime, customerId, environmentId,"android", culture, countryId)
}
