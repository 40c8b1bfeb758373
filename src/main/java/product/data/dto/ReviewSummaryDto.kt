/*
 * One review summary; every field defaults to null, so partial JSON still decodes.
 */
package product.data.dto

import kotlinx.serialization.Serializable

/**
 * isApproved arrives as an Int, and medias may hold null entries.
 */
@Serializable
data class ReviewSummaryDto(
    val id: String? = null,
    val dateTime: String? = null,
    val medias: ArrayList<Medias?>? = null,
    val optionId: Long? = null,
    val operatorId: Long? = null,
    val modelCode: String? = null,
    val colorCode: String? = null,
    val updateDate: String? = null,
    val summary: String? = null,
    val isApproved: Int? = null,
    val cancellationReason: String? = null,
    val specialCode: String? = null
)
