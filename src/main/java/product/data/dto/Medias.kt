package product.data.dto

import kotlinx.serialization.Serializable

/** One picture or video of a review summary (ReviewSummaryDto.medias): where it is served from. */
@Serializable
data class Medias(val url: String? = null)
