/*
 * Holds one comment sub-filter with its item count and selection flag; every field is nullable
 * with a null default.
 */
package app.review

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lcw.feature.product.data.model.commentSummary.CommentSubFilterDto")
data class CommentSubFilterDto(
    val name: String? = null,
    val itemCount: Int? = null,
    val selected: Boolean? = null,
    val sizeSearch: String? = null,
)
