/*
 * Holds one product-detail event as nine values that ProductDetailViewSerializer reads and writes
 * by element index. Only customerId may be null.
 */
package analytics.event4

import kotlinx.serialization.Serializable

@Serializable(with = ProductDetailViewSerializer::class)
data class ProductDetailView(
    val eventName: String,
    val eventTime: String,
    val customerId: String?,
    val environmentId: String,
    val culture: String,
    val currencyType: String,
    val optionId: Long,
    val environmentType: String,
    val countryId: Long
) : EvamEvent() {

    /**
     * Sets eventName to "ProductDetailView" and environmentType to "android". In the primary
     * order, environmentType comes after optionId.
     */
    constructor(
        eventTime: String,
        customerId: String?,
        environmentId: String,
        culture: String,
        currencyType: String,
        optionId: Long,
        countryId: Long
    ) : this(
        "ProductDetailView",
        eventTime, customerId, environmentId, culture, currencyType,
        optionId, "android", countryId
    )

}
