package comment.ui

import com.lcw.feature.product.domain.model.commentSummary.CommentExpandableFilterUiModel

/**
 * A tap on a row of the comments' filter list (CommentFilterAdapter): the row's model and where it
 * was tapped (a header's row 0 or its expand icon 1, an option 5).
 */
interface CommentFilterListener {
    fun onListItemClick(item: CommentExpandableFilterUiModel, kind: Int)
}
