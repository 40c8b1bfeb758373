package app.comments

import com.lcw.feature.component.selection.model.SelectionListUiModel
import com.lcw.feature.product.domain.model.commentSummary.CommentSummaryUiModel
import com.lcw.feature.product.domain.model.commentSummary.EvaluationUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ReviewImagesUiModel
import com.lcw.feature.product.domain.model.zentaro.ZentaRoUiModel

/**
 * The loaded state of the all-comments screen, in the order its view model builds it: the flags,
 * the sort position and page size, the comment list, the search and sort choices, the counts, the
 * size suggestion with its three shares, the review summary, the rating, the comment summary and
 * filters, the photos, the search key and type, and the ZentaRo widget.
 */
data class AllCommentsUiState(
    val isLoading: Boolean,
    val hasEvaluation: Boolean,
    val isSortApplied: Boolean,
    val isFilterApplied: Boolean,
    val switchOnlyImage: Boolean,
    val selectedSortPosition: Int,
    val pageSize: Int,
    val buyOrEvaluate: Boolean,
    val commentList: ArrayList<EvaluationUiModel>,
    val searchParams: Map<String, String>?,
    val sortOptions: List<SelectionListUiModel>,
    val selectedSortKey: String,
    val sortTitle: String,
    @JvmField val quickFilterVisibility: Boolean,
    val filterCount: Int,
    @JvmField val totalCommentCount: String,
    var allRatings: String,
    val sizeSuggestion: String,
    val smallSizePercentage: Int,
    val exactSizePercentage: Int,
    val bigSizePercentage: Int,
    val smallSizeText: String,
    val exactSizeText: String,
    val bigSizeText: String,
    val suggestionIsVisible: Boolean,
    val reviewSumIsVisible: Boolean,
    val reviewSummary: String,
    @JvmField val averageRating: Float,
    val sortFieldsMap: LinkedHashMap<String, String>,
    val commentSummary: CommentSummaryUiModel,
    val selectedFilters: ArrayList<Any>,
    val reviewImages: ReviewImagesUiModel,
    val searchKey: String,
    val searchType: String,
    val zentaRo: ZentaRoUiModel,
    val searchText: String,
    val productBoxes: Any? = null,
) {
    /** The photos under the name the screen's binder reads them by. */
    val reviewImagesUiModel: ReviewImagesUiModel get() = reviewImages

    /** The empty state shows while no comment is listed. */
    val emptyStateVisibility: Boolean get() = commentList.isEmpty()
}
