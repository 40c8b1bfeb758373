/*
 * Holds one comment sort option; fields default to null, and the fixed SerialName keeps its serial
 * name apart from this package.
 */
package app.review

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lcw.feature.product.data.model.commentSummary.CommentSortingOptionsDto")
data class CommentSortingOptionsDto(
    val sortId: Long? = null,
    val sortKey: String? = null,
    val sortValue: String? = null,
    val title: String? = null,
)
