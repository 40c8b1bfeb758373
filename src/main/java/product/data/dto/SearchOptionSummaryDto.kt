/*
 * Serializable summary of a search option: ids, name, image and link, comment count, average star
 * score, and size-fit percentages.
 */
package product.data.dto

import kotlinx.serialization.Serializable

/**
 * The four size fields have no defaults, so every constructor call must pass them, even as null.
 */
@Serializable
data class SearchOptionSummaryDto(
    val regionId: Long? = null,
    val applicationId: Long? = null,
    val totalCommentCount: Int? = null,
    val averageStarScore: Float? = null,
    val optionName: String? = null,
    val optionImgUrl: String? = null,
    val optionUrl: String? = null,
    val id: Long? = null,
    val sizePercentageText: String?,
    val smallSizePercentage: Int?,
    val exactSizePercentage: Int?,
    val bigSizePercentage: Int?
)
