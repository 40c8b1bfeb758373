/*
 * Holds the registration analytics event as six string properties. Callers can only use the
 * four-argument constructor, which fixes the event name to registerEvent and the environment type
 * to android. The class uses the plugin-generated serializer. Equality, hashing and text form
 * cover all six properties.
 */
package analytics.event4

import kotlinx.serialization.Serializable

@Serializable
class RegisterUserEvent private constructor(
    val eventName: String,
    val eventTime: String,
    val customerId: String,
    val environmentId: String,
    val environmentType: String,
    val culture: String
) : EvamEvent() {
    /**
     * Since the primary constructor is private, every event built in code gets these two fixed
     * values. Only the time, customer, environment id and culture vary between events.
     */
    constructor(
        eventTime: String,
        customerId: String,
        environmentId: String,
        culture: String
    ) : this(
        eventName = "registerEvent",
        eventTime = eventTime,
        customerId = customerId,
        environmentId = environmentId,
        environmentType = "android",
        culture = culture
    )

    /**
     * Events are equal only when all six properties match. Two events built with the same four
     * arguments are therefore equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegisterUserEvent) return false

        if (eventName != other.eventName) return false
        if (eventTime != other.eventTime) return false
        if (customerId != other.customerId) return false
        if (environmentId != other.environmentId) return false
        if (environmentType != other.environmentType) return false
        if (culture != other.culture) return false

        return true
    }

    override fun hashCode(): Int {
        var result = eventName.hashCode()
        result = 31 * result + eventTime.hashCode()
        result = 31 * result + customerId.hashCode()
        result = 31 * result + environmentId.hashCode()
        result = 31 * result + environmentType.hashCode()
        result = 31 * result + culture.hashCode()
        return result
    }

    /**
     * The text starts with RegisterUser rather than the class name, which matters when searching
     * logs for these events.
     */
    override fun toString(): String {
        return "RegisterUser(eventName=$eventName, eventTime=$eventTime, customerId=$customerId, environmentId=$environmentId, environmentType=$environmentType, culture=$culture)"
    }
}
