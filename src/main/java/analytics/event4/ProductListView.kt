/*
 * Holds one product-list event as nine non-null values that ProductListViewSerializer reads and
 * writes by element index.
 */
package analytics.event4

import kotlinx.serialization.Serializable

@Serializable(with = ProductListViewSerializer::class)
data class ProductListView(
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

    /**
     * Sets eventName to "ProductListView", environmentType to "android" and referrer to an empty
     * string, and stores categoryId as categoryIdList.
     */
    constructor(
        eventTime: String,
        customerId: String,
        environmentId: String,
        culture: String,
        categoryId: String,
        countryId: Long
    ) : this(
        "ProductListView", eventTime, customerId, environmentId, "android", culture, categoryId, "", countryId)
}
