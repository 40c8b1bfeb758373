/*
 * Holds the super-app selection analytics event as ten properties; five of them are nullable and
 * default to null. Encoding is routed to SuperAppSelectedSerializer, whose descriptor lists the
 * properties in this same order. Value equality, hashing and text form cover all ten properties.
 */
package analytics.event4

import kotlinx.serialization.Serializable

@Serializable(with = SuperAppSelectedSerializer::class)
class SuperAppSelectedEvent(
    val eventName: String,
    val eventTime: String,
    val customerId: String? = null,
    val environmentId: String,
    val environmentType: String,
    val culture: String? = null,
    val pageType: String? = null,
    val referrer: String? = null,
    val application: String,
    val countryId: Long? = null
) : EvamEvent() {
    /**
     * Every one of the ten properties must match. A null and a non-null value for the same
     * property make the two events unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuperAppSelectedEvent) return false

        if (eventName != other.eventName) return false
        if (eventTime != other.eventTime) return false
        if (customerId != other.customerId) return false
        if (environmentId != other.environmentId) return false
        if (environmentType != other.environmentType) return false
        if (culture != other.culture) return false
        if (pageType != other.pageType) return false
        if (referrer != other.referrer) return false
        if (application != other.application) return false
        if (countryId != other.countryId) return false

        return true
    }

    /**
     * Each nullable property adds 0 when it is null before the next multiply by 31. This matches
     * equals, so equal events share a hash.
     */
    override fun hashCode(): Int {
        var result = eventName.hashCode()
        result = 31 * result + eventTime.hashCode()
        result = 31 * result + (customerId?.hashCode() ?: 0)
        result = 31 * result + environmentId.hashCode()
        result = 31 * result + environmentType.hashCode()
        result = 31 * result + (culture?.hashCode() ?: 0)
        result = 31 * result + (pageType?.hashCode() ?: 0)
        result = 31 * result + (referrer?.hashCode() ?: 0)
        result = 31 * result + application.hashCode()
        result = 31 * result + (countryId?.hashCode() ?: 0)
        return result
    }

    /**
     * The text starts with SuperAppSelected rather than the class name.
     */
    override fun toString(): String {
        return "SuperAppSelected(eventName=$eventName, eventTime=$eventTime, customerId=$customerId, environmentId=$environmentId, environmentType=$environmentType, culture=$culture, pageType=$pageType, referrer=$referrer, application=$application, countryId=$countryId)"
    }
}
