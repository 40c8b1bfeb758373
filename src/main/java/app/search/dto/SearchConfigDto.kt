/*
 * Carries two optional integer settings, longSideLength and quality, which are null when the
 * payload omits them.
 */
package app.search.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lcw.feature.precheckout.data.model.search.SearchConfigDto")
data class SearchConfigDto(
    val longSideLength: Int? = null,
    val quality: Int? = null
)
