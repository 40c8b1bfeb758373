/*
 * Writes the comment screen's state onto AllCommentsFragment's views, with one binder built for
 * each emission. The case given at construction picks the path: CURRENT_STATE sets the labels from
 * AllCommentsViewState, and any other case fills the adapters, count, size bars and visibility
 * from AllCommentsUiState. The two paths share values through the view model: the title written by
 * the label path feeds the count text, and the bottom button reads viewState's current texts.
 */
package app.comments

import androidx.core.view.isVisible
import com.belrator.android.R

/**
 * Bind [AllCommentsViewState] and [AllCommentsUiState] to UI
 */
class UiStateBinder(
    val uiStateCase: UiStateCase,
    val fragment: AllCommentsFragment
) {

    /**
     * The cast follows the case, so a value of the other type throws ClassCastException.
     */
    suspend fun bind(stateType: Any) {
        when (uiStateCase) {
            UiStateCase.CURRENT_STATE -> bindViewState(stateType as AllCommentsViewState)
            else -> bindUiState(stateType as AllCommentsUiState)
        }
    }

    suspend fun bindViewState(viewState: AllCommentsViewState) {
        with(fragment.binding) {
            toolbarLayout.tvActivityTitle.text = viewState.tvAppBarTitle
            toolbarLayout.tvSort.text = viewState.sort
            toolbarLayout.tvFilter.text = viewState.filter
            toolbarLayout.whatIsThisBinding.btnWhatIsReview.text = viewState.whatIsReviewSummary
            toolbarLayout.llSizeSuggestionContents.tvSmallSize.text = viewState.smallSizeLabel
            toolbarLayout.llSizeSuggestionContents.tvExactSize.text = viewState.exactSizeLabel
            toolbarLayout.llSizeSuggestionContents.tvBigSize.text = viewState.bigSizeLabel
            // Stores the title in the current ui state's allRatings, which the next bindUiState
            // puts before the count.
            fragment.viewModel.uiStateFlow.value.allRatings = viewState.tvAppBarTitle
            tvThereIsNoComment.text = viewState.emptyText
        }
    }

    suspend fun bindUiState(uiState: AllCommentsUiState) {
        fragment.binding.run {

            // Update comment images
            fragment.commentsAdapter.value.setList(uiState.reviewImagesUiModel.images)
            fragment.summaryAdapter.value.submitList(uiState.commentList)
            // A negative filterCount falls back to the total: -1 with 42 comments shows 42, while
            // 0 or 3 are shown as they are.
            val count = uiState.filterCount.takeIf { it >= 0 } ?: uiState.totalCommentCount
            tvCommentCount.text = fragment.stringResourceManager
                .formatString(R.string.wordSpaceWordInParentheses, uiState.allRatings, "$count")
            val isReviewSummaryEnabled = uiState.reviewSumIsVisible

            toolbarLayout.whatIsThisBinding.llCommentSummary.run {
                isVisible = isReviewSummaryEnabled
                // Runs the summary analytics on every ui state bind while the summary is visible.
                if (isReviewSummaryEnabled)
                    fragment.viewModel.getReviewSummaryAnalytics()
            }

            toolbarLayout.whatIsThisBinding.tvWhatIsThisText.text = uiState.reviewSummary

            toolbarLayout.llSizeSuggestionContents.run {
                clSizeSuggestion.isVisible = uiState.suggestionIsVisible
                tvSizeSuggestion.text = uiState.sizeSuggestion
                tvSmallSizeText.text = uiState.smallSizeText
                tvExactSizeText.text = uiState.exactSizeText
                tvBigSizeText.text = uiState.bigSizeText
                pbSmallSize.progress = uiState.smallSizePercentage
                pbExactSize.progress = uiState.exactSizePercentage
                pbBigSize.progress = uiState.bigSizePercentage
            }

            toolbarLayout.filterCommentGroup.isVisible = uiState.quickFilterVisibility
            clIncludingEmptyState.isVisible = uiState.emptyStateVisibility
            nsvMain.isVisible = uiState.switchOnlyImage
            // The button texts come from the latest view state; buyOrEvaluate picks the evaluation
            // label over the add-to-cart one.
            val viewState = fragment.viewModel.viewState.value
            btnAddToCart.text =
                if (uiState.buyOrEvaluate) viewState.btnMakeEvaluation else viewState.btnAddToCart
        }
    }
}
