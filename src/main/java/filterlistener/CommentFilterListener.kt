package filterlistener

import com.lcw.feature.product.domain.model.commentSummary.CommentExpandableFilterUiModel

/**
 * The comments' filter screen as its list's listener: an option tapped is added when it was not
 * selected and removed when it was, a header tapped expands or collapses.
 */
interface CommentFilterListener : comment.ui.CommentFilterListener {
    fun onOptionSelected(isAdd: Boolean, optionUiModel: CommentExpandableFilterUiModel.OptionUiModel)

    fun onHeaderExpandClick(headerUiModel: CommentExpandableFilterUiModel.HeaderUiModel)

    override fun onListItemClick(item: CommentExpandableFilterUiModel, kind: Int) {
        when (item) {
            is CommentExpandableFilterUiModel.OptionUiModel -> onOptionSelected(!item.isSelected, item)
            is CommentExpandableFilterUiModel.HeaderUiModel -> onHeaderExpandClick(item)
        }
    }
}
