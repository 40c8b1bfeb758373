/*
 * Coroutine lambda that writes a loaded review result into CommentSummaryViewModel's uiState. Id 0
 * handles review images: it stores the image model and sets the fifth copy slot to whether any
 * images exist. Every other id handles the review summary: it stores the text and a visibility
 * flag. invoke unwraps and filters each incoming value, create makes a copy holding it in data,
 * and invokeSuspend applies it with a compare-and-set retry loop.
 */
package app.comments;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.internal.LambdaBase;
import app.parcel2.ReviewImagesResponseUiModel;
import com.lcw.feature.product.domain.model.productDetail.model.ReviewImagesUiModel;
import com.lcw.feature.product.domain.model.productDetail.model.ReviewSummaryResponseUiModel;

import java.util.Collection;

public final class ReviewLoader extends LambdaBase implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * The value being applied; only create sets it, and only on a fresh copy.
     */
    public Object data;
    /**
     * 0 selects images and any other value selects summary; the value is carried into each copy.
     */
    public final int $r8$classId;
    public final CommentSummaryViewModel viewModel;

    public ReviewLoader(CommentSummaryViewModel commentSummaryViewModel, kotlin.coroutines.Continuation continuation, int classId) {
        super(2, continuation);
        this.$r8$classId = classId;
        this.viewModel = commentSummaryViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Copies keep id 0 as 0 and map every non-zero id to 1, which takes the same summary
        // branch.
        switch (this.$r8$classId) {
            case 0: {
                ReviewLoader reviewLoader = new ReviewLoader(this.viewModel, continuation, 0);
                reviewLoader.data = obj;
                return reviewLoader;
            }
            default: {
                ReviewLoader reviewLoader = new ReviewLoader(this.viewModel, continuation, 1);
                reviewLoader.data = obj;
                return reviewLoader;
            }
        }
    }

    /**
     * Each result of its load: a success's answer goes into the state; the load's start and end
     * and its failures pass by.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A SuccessResult is replaced by its args before any other check.
        if (obj instanceof api.SuccessResult) obj = ((api.SuccessResult) obj).getArgs();
        // The photos' load answers the server's response itself; it is shown as its model.
        if (obj instanceof result.Success && ((result.Success) obj).getData() instanceof app.review.ReviewImagesResponseDto) {
            // The mapper is reached through the view model's eventLogger; the mapped model then
            // faces the type check below.
            obj = this.viewModel.eventLogger.getMapper().mapReviewImages((app.review.ReviewImagesResponseDto) ((result.Success) obj).getData());
        }
        // Each id accepts exactly one model type; any other value, such as the other id's model,
        // returns Unit and leaves uiState unchanged.
        Class<?> answer = this.$r8$classId == 0 ? ReviewImagesResponseUiModel.class : ReviewSummaryResponseUiModel.class;
        if (!answer.isInstance(obj)) return kotlin.Unit.INSTANCE;
        switch (this.$r8$classId) {
            case 0: {
                // A fresh copy per value keeps data from being shared between emissions.
                ReviewLoader reviewLoader = (ReviewLoader) create((ReviewImagesResponseUiModel) obj, (kotlin.coroutines.Continuation) obj2);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                reviewLoader.invokeSuspend(unit);
                return unit;
            }
            default: {
                ReviewLoader reviewLoader = (ReviewLoader) create((ReviewSummaryResponseUiModel) obj, (kotlin.coroutines.Continuation) obj2);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                reviewLoader.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int classId = this.$r8$classId;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        CommentSummaryViewModel commentSummaryViewModel = this.viewModel;
        switch (classId) {
            case 0: {
                ReviewImagesResponseUiModel reviewImagesResponseUiModel = (ReviewImagesResponseUiModel) this.data;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows a failed resumed Result before uiState is touched.
                kotlin.ResultKt.throwOnFailure(obj);
                MutableStateFlow observableValue = commentSummaryViewModel.uiState;

                Object value;
                AllCommentsUiState allCommentsUiState;
                ReviewImagesUiModel reviewImagesUiModel;

                // Read-copy-CAS loop: if another writer changes uiState between getValue and
                // compareAndSet, the loop rereads and rebuilds, so neither update is lost. Only
                // two slots change: the slot the summary branch fills from getSwitchOnlyImage
                // becomes true when the image list is non-empty, and reviewImages takes the new
                // model. For example, 3 images give true and 0 give false.
                do {
                    value = observableValue.getValue();
                    allCommentsUiState = (AllCommentsUiState) value;
                    reviewImagesUiModel = reviewImagesResponseUiModel.getReviewImagesUiModel();
                } while (!observableValue.compareAndSet(value,
                        allCommentsUiState.copy(allCommentsUiState.isLoading(), allCommentsUiState.getHasEvaluation(), allCommentsUiState.isSortApplied(), allCommentsUiState.isFilterApplied(), !((Collection) reviewImagesUiModel.getImages()).isEmpty(), allCommentsUiState.getSelectedSortPosition(), allCommentsUiState.getPageSize(), allCommentsUiState.getBuyOrEvaluate(), allCommentsUiState.getCommentList(), allCommentsUiState.getSearchParams(), allCommentsUiState.getSortOptions(), allCommentsUiState.getSelectedSortKey(), allCommentsUiState.getSortTitle(), allCommentsUiState.quickFilterVisibility, allCommentsUiState.getFilterCount(), allCommentsUiState.totalCommentCount, allCommentsUiState.getAllRatings(), allCommentsUiState.getSizeSuggestion(), allCommentsUiState.getSmallSizePercentage(), allCommentsUiState.getExactSizePercentage(), allCommentsUiState.getBigSizePercentage(), allCommentsUiState.getSmallSizeText(), allCommentsUiState.getExactSizeText(), allCommentsUiState.getBigSizeText(), allCommentsUiState.getSuggestionIsVisible(), allCommentsUiState.getReviewSumIsVisible(), allCommentsUiState.getReviewSummary(), allCommentsUiState.averageRating, allCommentsUiState.getSortFieldsMap(), allCommentsUiState.getCommentSummary(), allCommentsUiState.getSelectedFilters(), reviewImagesUiModel, allCommentsUiState.getSearchKey(), allCommentsUiState.getSearchType(), allCommentsUiState.getZentaRo(), allCommentsUiState.getSearchText(), allCommentsUiState.getProductBoxes())));

                // Returns Unit; no step here suspends.
                return unit;
            }
            default: {
                ReviewSummaryResponseUiModel reviewSummaryResponseUiModel = (ReviewSummaryResponseUiModel) this.data;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                MutableStateFlow observableValue = commentSummaryViewModel.uiState;

                Object value;
                AllCommentsUiState allCommentsUiState;
                String summary;

                // Same retry loop. Only two slots change: the review-summary visibility becomes
                // summary.length() > 0, and the summary text is stored. For example, "" gives
                // false and "Fits well" gives true; a null summary throws NullPointerException.
                do {
                    value = observableValue.getValue();
                    allCommentsUiState = (AllCommentsUiState) value;
                    summary = reviewSummaryResponseUiModel.getReviewSummaryUiModel().getSummary();
                } while (!observableValue.compareAndSet(value,
                        allCommentsUiState.copy(allCommentsUiState.isLoading(), allCommentsUiState.getHasEvaluation(), allCommentsUiState.isSortApplied(), allCommentsUiState.isFilterApplied(), allCommentsUiState.getSwitchOnlyImage(), allCommentsUiState.getSelectedSortPosition(), allCommentsUiState.getPageSize(), allCommentsUiState.getBuyOrEvaluate(), allCommentsUiState.getCommentList(), allCommentsUiState.getSearchParams(), allCommentsUiState.getSortOptions(), allCommentsUiState.getSelectedSortKey(), allCommentsUiState.getSortTitle(), allCommentsUiState.quickFilterVisibility, allCommentsUiState.getFilterCount(), allCommentsUiState.totalCommentCount, allCommentsUiState.getAllRatings(), allCommentsUiState.getSizeSuggestion(), allCommentsUiState.getSmallSizePercentage(), allCommentsUiState.getExactSizePercentage(), allCommentsUiState.getBigSizePercentage(), allCommentsUiState.getSmallSizeText(), allCommentsUiState.getExactSizeText(), allCommentsUiState.getBigSizeText(), allCommentsUiState.getSuggestionIsVisible(), summary.length() > 0, summary, allCommentsUiState.averageRating, allCommentsUiState.getSortFieldsMap(), allCommentsUiState.getCommentSummary(), allCommentsUiState.getSelectedFilters(), allCommentsUiState.getReviewImages(), allCommentsUiState.getSearchKey(), allCommentsUiState.getSearchType(), allCommentsUiState.getZentaRo(), allCommentsUiState.getSearchText(), allCommentsUiState.getProductBoxes())));

                return unit;
            }
        }
    }
}
