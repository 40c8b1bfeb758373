/*
 * Filter event carrying the header of the group whose expand control was clicked.
 */
package app.comment.filter

import com.lcw.feature.product.domain.model.commentSummary.CommentExpandableFilterUiModel

data class OnFilterExpandClick(val headerUiModel: CommentExpandableFilterUiModel.HeaderUiModel) : FilterEvent
