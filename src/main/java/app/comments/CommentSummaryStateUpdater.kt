/*
 * Folds a freshly loaded comment summary page into the product-detail UI state held by
 * initialReviewId. The new comment list is built first, and then the state is replaced in one step
 * through MutableStateFlow.update. When isAppliedFilters is true, the page's merged comments go
 * ahead of the existing commentList; otherwise the existing list is dropped. The flags, sorting
 * items and selected order all come from that list, currentComments and the constructor values.
 */
package app.comments

import com.lcw.feature.component.selection.model.SelectionListUiModel
import com.lcw.feature.product.domain.model.commentSummary.CommentSummaryUiModel
import kotlinx.coroutines.flow.update

class CommentSummaryStateUpdater(
    private val initialReviewId: ProductDetailViewModel,
    private val isAppliedFilters: Boolean,
    private val reviews: String,
    private val isAppliedSorting: Long?,
) {
    suspend fun update(currentComments: CommentSummaryUiModel) {
        val oldList = initialReviewId.uiState.value.commentList
        // For example, 10 existing comments plus a new page of 5 with isAppliedFilters true gives
        // 15 items, with the new 5 first; with it false, only the 5 remain.
        val newList = if (isAppliedFilters) {
            currentComments.mergedListCommentUi + oldList
        } else {
            currentComments.mergedListCommentUi
        }

        // update may re-run this lambda under contention, which is harmless because it only builds
        // a copy from values computed above.
        initialReviewId.uiState.update {
            // isEveryCommentLoaded checks the merged list size against totalItemCount.
            // isAppliedSorting must be non-null, or the !! throws.
            it.copy(
                isEveryCommentLoaded = newList.size >= currentComments.totalItemCount,
                isCommentListEmpty = newList.isEmpty(),
                isCommentFilterApplied = newList.isNotEmpty(),
                commentList = newList,
                docBodyComments = currentComments,
                commentSortingItems = currentComments.commentSortingOptionList.map { response ->
                    SelectionListUiModel(response.sortKey, response.title, response.sortValue)
                },
                isAtLeastOneAnswerSelected = currentComments.publishedEvaluationList.find { it.optionId == isAppliedSorting!! } != null,
                selectedOrder = reviews,
            )
        }
    }
}
