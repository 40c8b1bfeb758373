/*
 * Holds a category-view analytics event with nine required fields, including a category id list
 * carried as one string. The shorter constructor sets the name to "CategoryView", the environment
 * type to "android" and the referrer to an empty string.
 */
package analytics.event4

import kotlinx.serialization.Serializable

@Serializable
data class CategoryViewEvent constructor(
    val eventName: String,
    val eventTime: String,
    val customerId: String,
    val environmentId: String,
    val environmentType: String,
    val culture: String,
    val categoryIdList: String,
    val referrer: String,
    val countryId: Long
) : EvamEvent() {
    companion object;
    /**
     * An empty referrer is still a value, so the serializer writes it and the required-field check
     * on decode still passes.
     */
    constructor(eventTime: String, customerId: String, environmentId: String, culture: String, categoryIdList: String, countryId: Long):
            this("CategoryView", eventTime, customerId, environmentId, "android", culture, categoryIdList, "", countryId)
}
