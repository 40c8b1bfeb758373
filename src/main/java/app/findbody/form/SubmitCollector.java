/*
 * Coroutine bodies run for the body-size view model. Kind 0 takes a ListEvent and reports the
 * height and weight held in the current UI state. Any other kind sets up the weight and height
 * validators from the product's body-size items, then publishes a fresh form state that holds
 * those validators and empty field texts. create ignores its value and keeps only the view model,
 * and invoke runs the new instance once without suspending.
 */
package app.findbody.form;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.internal.LambdaBase;
import app.locale.LocalizedStrings;
import kotlin.coroutines.Continuation;
import com.lcw.feature.product.domain.model.product.ProductDetailUiModel;
import com.belrator.android.R;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import result.ListEvent;
import validation.InputValidator;

import java.util.List;

/** View model work chosen by {@code kind}: 0 reports the entered values, any other kind sets up the validators. */
public final class SubmitCollector extends LambdaBase implements Function2<Object, Object, Object> {
    public final int kind;
    public final ProductBodySizeViewModel this$0;

    public SubmitCollector(ProductBodySizeViewModel viewModel, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.this$0 = viewModel;
    }

    /**
     * Unlike FormBindingCollector, the incoming value is not stored, since neither branch of
     * invokeSuspend reads it; every kind other than 0 becomes 1.
     */
    @Override
    public final Continuation create(Object value, Continuation $completion) {
        switch (kind) {
            case 0:
                return new SubmitCollector(this$0, $completion, 0);
            default:
                return new SubmitCollector(this$0, $completion, 1);
        }
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The cast expects a ListEvent for kind 0 and a FlowCollector otherwise; a mismatched
        // value throws ClassCastException.
        switch (kind) {
            case 0:
                {
                    SubmitCollector collector = (SubmitCollector) create((ListEvent) value, (Continuation) completion);
                    Unit unit = Unit.INSTANCE;
                    collector.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    SubmitCollector collector = (SubmitCollector) create((FlowCollector) value, (Continuation) completion);
                    Unit unit = Unit.INSTANCE;
                    collector.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ProductBodySizeViewModel viewModel = this.this$0;
        switch (kind) {
            case 0:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure($result);
                    StateFlow viewStateFlow = viewModel.getUiState();
                    // Both values come from the UI state as it stands when this runs, not from the
                    // ListEvent.
                    viewModel.reportEvent(((ExploreGarmentViewState) viewStateFlow.getValue()).getEtHeight(), ((ExploreGarmentViewState) viewStateFlow.getValue()).getEtWeight());
                    return unit;
                }
            default:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure($result);
                    InputValidator weightValidator = viewModel.getWeightValidator();
                    ProductDetailUiModel productDetail = viewModel.getProductDetail();
                    // Weight and height validators are given the same list: the product's body-size selectors (their min and max).
                    Object weightRanges = productDetail.getFindBodySizeResult().getItems();
                    LocalizedStrings strings = viewModel.getStringResourceManager();
                    // Both validators get the same two message strings and differ only in the
                    // label passed first.
                    weightValidator.setup("Weight", strings.getString(R.string.validationForFindBody), (List) weightRanges, strings.getString(R.string.enterWeightHeight));
                    InputValidator heightValidator = viewModel.getHeightValidator();
                    Object heightRanges = productDetail.getFindBodySizeResult().getItems();
                    String emptyMessage = strings.getString(R.string.enterWeightHeight);
                    heightValidator.setup("Height", strings.getString(R.string.validationForFindBody), (List) heightRanges, emptyMessage);
                    // The validators are configured before this state is published, so
                    // FormBindingCollector kind 0 receives validators that are already set up.
                    MutableStateFlow mutableViewState = viewModel.getFormState();
                    Object current;
                    // Retry until the new state replaces the value that was read
                    do {
                        current = mutableViewState.getValue();
                    } while (!mutableViewState.compareAndSet(current, new ExploreGarmentViewState(strings, weightValidator, heightValidator, "", "")));
                    return unit;
                }
        }
    }
}
