/*
 * Holds a comment-summary search request in nullable, null-defaulted fields; searchFields is a
 * list of string maps and sortFields one map, so criteria travel as key-value pairs.
 */
package app.review

import kotlinx.serialization.Serializable

@Serializable
data class SearchCommentSummaryRequestDto(
    val from: Int? = null,
    val size: Int? = null,
    val isCommentFromModelOption: Boolean? = null,
    val hasExpiredComments: Boolean? = null,
    val optionId: String? = null,
    val searchFields: List<Map<String, String>>? = null,
    val sortFields: Map<String, String>? = null,
    val onlyExistPictureComment: Boolean? = null,
    val customerId: Long? = null,
    val commentText: String? = null,
    val hasCommentText: Boolean? = null,
)
