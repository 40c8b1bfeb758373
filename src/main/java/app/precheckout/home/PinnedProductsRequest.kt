/*
 * Request body with pinned option ids plus super app, culture, language and country identifiers,
 * all required.
 */
package app.precheckout.home

import kotlinx.serialization.Serializable

@Serializable
data class PinnedProductsRequest(
    val optionIdList : List<Long>,
    val superAppId: Long,
    val culture: String,
    val languageId: Long,
    val countryId: Long
)
