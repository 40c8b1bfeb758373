/*
 * Request body for popular tag products, with six required fields and no defaults, plus a shorter
 * constructor.
 */
package app.precheckout.home

import kotlinx.serialization.Serializable

@Serializable
data class PopularTagProductsRequest(
    val tagPage: String,
    val productSizeLimit: Int,
    val versionCode: String,
    val culture: String,
    val customerId: Long,
    val countryId: Long
) {
    /**
     * Takes the arguments in a different order from the primary constructor and always fills
     * versionCode with a fixed string.
     */
    constructor(customerId : Long, countryId : Long, productSizeLimit : Int, tagPage: String, culture: String) : this(
        tagPage = tagPage,
        productSizeLimit = productSizeLimit,
        versionCode = "4.0.25",
        culture = culture,
        customerId = customerId,
        countryId = countryId
    )
}
