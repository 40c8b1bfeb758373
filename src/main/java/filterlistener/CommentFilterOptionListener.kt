package filterlistener

import app.comment.filter.CommentFilterViewModel
import app.comment.filter.OnFilterClick
import app.comment.filter.OnFilterExpandClick
import com.lcw.feature.product.domain.model.commentSummary.CommentExpandableFilterUiModel

/** Hands the filter list's taps to the screen's view model as its events (set in onViewCreated). */
internal class CommentFilterOptionListener : CommentFilterListener {
    lateinit var viewModel: CommentFilterViewModel

    override fun onOptionSelected(isAdd: Boolean, optionUiModel: CommentExpandableFilterUiModel.OptionUiModel) {
        viewModel.onEvent(OnFilterClick(isAdd, optionUiModel))
    }

    override fun onHeaderExpandClick(headerUiModel: CommentExpandableFilterUiModel.HeaderUiModel) {
        viewModel.onEvent(OnFilterExpandClick(headerUiModel))
    }
}
