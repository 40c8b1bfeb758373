/*
 * Holds three coroutine bodies for the product evaluation view model, chosen by kind. create
 * ignores its receiver and builds a fresh instance with the same view model and kind. invoke runs
 * that instance once with Unit. Kinds 0 and 1 each send one effect through the view model's effect
 * channel. Kind 2 rebuilds the screen state from the view model's evaluation, totals and the
 * signed-in customer, publishes it with a compare-and-set loop, and may then launch image loading.
 */
package app.checkout.sync;

import android.text.SpannableString;

import androidx.lifecycle.ViewModelKt;

import app.codec2.BaseEncoder;
import app.coroutines.CoroutineRunner;
import app.product.evaluation.EvaluationImageFilter;
import app.text.SpannableUtils;

import com.lcw.feature.product.domain.model.commentSummary.EvaluationUiModel;
import com.lcw.feature.product.domain.model.commentSummary.InsertUpdateCommentResponseUiModel;
import com.belrator.android.R;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class EvaluationUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // 0: comment response received, 1: scope block, 2: state refresh
    public final int kind;
    public final ProductEvaluationViewModel viewModel;

    public EvaluationUpdateCoroutine(ProductEvaluationViewModel viewModel, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return new EvaluationUpdateCoroutine(this.viewModel, continuation, 0);
            case 1:
                return new EvaluationUpdateCoroutine(this.viewModel, continuation, 1);
            default:
                return new EvaluationUpdateCoroutine(this.viewModel, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    // The typed cast checks the argument for each kind, so a value of the wrong
                    // type throws ClassCastException before the body runs.
                    EvaluationUpdateCoroutine coroutine = (EvaluationUpdateCoroutine) create((InsertUpdateCommentResponseUiModel) obj, (Continuation) obj2);
                    Unit unit = Unit.INSTANCE;
                    // invokeSuspend's return value is dropped in favour of Unit.
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
            case 1:
                {
                    EvaluationUpdateCoroutine coroutine = (EvaluationUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
                    Unit unit = Unit.INSTANCE;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    EvaluationUpdateCoroutine coroutine = (EvaluationUpdateCoroutine) create((FlowCollector) obj, (Continuation) obj2);
                    Unit unit = Unit.INSTANCE;
                    coroutine.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        final Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ProductEvaluationViewModel viewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                // throwOnFailure rethrows when the resume value is a failed Result, so an error
                // surfaces here instead of sending the effect.
                ResultKt.throwOnFailure(obj);
                viewModel.effectChannel.dispatch(EvaluationSuccessEffect.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ResultKt.throwOnFailure(obj);
                viewModel.effectChannel.dispatch(BigPhotoWarningEffect.INSTANCE);
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(obj);
                // totalComment and evaluation are read before the loop and again on each pass,
                // so a retry derives every value from the latest ones.
                String totalComment = viewModel.totalComment;
                EvaluationUiModel evaluation = viewModel.evaluation;
                MutableStateFlow mutableState = viewModel.mutableState;
                Object currentValue;
                ProductEvaluationUiState currentState;
                EvaluationUiModel updatedEvaluation;
                float averageRating;
                String updatedTotalComment;
                String firstName;
                String lastName;
                String height;
                String weight;
                String brandName;
                SpannableString totalRate;
                String ratingButtonText;
                // If another writer changes mutableState between getValue and compareAndSet, the
                // set fails. The whole state is then recomputed from the newer value, so a
                // concurrent update is not overwritten.
                do {
                    currentValue = mutableState.getValue();
                    currentState = (ProductEvaluationUiState) currentValue;
                    updatedEvaluation = viewModel.evaluation;
                    averageRating = viewModel.averageRating;
                    updatedTotalComment = viewModel.totalComment;
                    evaluation = updatedEvaluation;
                    totalComment = updatedTotalComment;
                    firstName = viewModel.authManager.getCustomer().firstName;
                    lastName = viewModel.authManager.getCustomer().lastName;
                    // A stored -1 becomes an empty string. For example, customerHeight -1 gives ""
                    // and 172 gives "172".
                    height = evaluation.customerHeight == -1 ? "" : String.valueOf(evaluation.customerHeight);
                    weight = evaluation.customerWeight == -1 ? "" : String.valueOf(evaluation.customerWeight);
                    brandName = evaluation.subBrandName;
                    // An empty subBrandName falls back to brandName, so there is always a brand
                    // text to show.
                    if (brandName.length() == 0) {
                        brandName = evaluation.brandName;
                    }
                    // A non-empty totalComment is used as given. Otherwise the count comes from
                    // evaluation.totalRateCount; for example, "" with a count of 12 formats the
                    // string from "12".
                    totalRate = totalComment.length() > 0
                            ? SpannableUtils.toSpannable(viewModel.stringResourceManager.formatString(R.string.totalRateCountNew, totalComment))
                            : SpannableUtils.toSpannable(viewModel.stringResourceManager.formatString(R.string.totalRateCountNew, String.valueOf(evaluation.totalRateCount)));
                    // A starScore above 0 picks the update-rating text, and 0 or below picks the
                    // rate-product text.
                    if (evaluation.starScore > 0) {
                        ratingButtonText = viewModel.stringResourceManager.getString(R.string.updateRating);
                    } else {
                        ratingButtonText = viewModel.stringResourceManager.getString(R.string.rateProduct);
                    }
                } while (!mutableState.compareAndSet(currentValue, ProductEvaluationUiState.copy(currentState, updatedEvaluation,
                        EvaluationImageFilter.filterImages(null), firstName, lastName, height, weight, brandName, totalRate,
                        ratingButtonText, averageRating, updatedTotalComment, 4100)));
                // Read after the loop, evaluation holds the value from the successful pass,
                // matching the state just published.
                List imageList = evaluation.imageList;
                // The test is built from the list's emptiness, or from null when the list is null.
                // Any launch happens only after the new state is published.
                if (!BaseEncoder.unboxOrFalse(imageList != null ? Boolean.valueOf(imageList.isEmpty()) : null)) {
                    CoroutineRunner.launch(ViewModelKt.getViewModelScope(viewModel), null, new ImageLoadingContinuation(viewModel, null), 3);
                }
                return Unit.INSTANCE;
        }
    }
}
