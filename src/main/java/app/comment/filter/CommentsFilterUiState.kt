package app.comment.filter

import com.lcw.feature.product.domain.model.commentSummary.CommentExpandableFilterUiModel

/**
 * Holds every filter plus the visible subset; totalCommentCount falls back to 0 when not given.
 */
data class CommentsFilterUiState(
    val commentExpandableFilterList: List<CommentExpandableFilterUiModel>,
    val visibleCommentExpandableFilterList: List<CommentExpandableFilterUiModel>,
    val onlyTextComment: Boolean,
    val isHasImage: Boolean,
    val onlyPhotoComment: Boolean,
    val filterCount: Int,
    val totalCommentCount: Int = 0,
    val searchFieldsList: ArrayList<SearchFieldUiModel>,
    val sortFieldsMap: Map<String, FieldUiModel>
) {
    /** Whether the product has photo comments, under the name the screen reads it by. */
    val hasImage: Boolean get() = isHasImage
}
