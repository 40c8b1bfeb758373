/*
 * Two flow callbacks on ProductBodySizeViewModel share this class, picked by mode. Mode 0 runs
 * once per ListEvent and tracks the bust and under-bust values held in the current UI state. Any
 * other mode sets up the chest and under-chest validators from the product's size selector list
 * and then resets the UI state. create ignores its first argument, so neither branch reads the
 * event or collector it was invoked with.
 */
package app.bodysize;

import app.coroutines.internal.LambdaBase;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

import com.belrator.android.R;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.List;

import result.ListEvent;

public final class FindBodyMeasureCollector extends LambdaBase implements Function2<Object, Object, Object> {
    public final int mode;
    public final ProductBodySizeViewModel viewModel;

    public FindBodyMeasureCollector(ProductBodySizeViewModel productBodySizeViewModel, Continuation continuation, int i) {
        super(2, continuation);
        this.mode = i;
        this.viewModel = productBodySizeViewModel;
    }

    @Override // app.coroutines.internal.LambdaBase
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                return new FindBodyMeasureCollector(this.viewModel, continuation, 0);
            default:
                return new FindBodyMeasureCollector(this.viewModel, continuation, 1);
        }
    }

    @Override // app.functions.Function2
    public final Object invoke(final Object obj, final Object obj2) {
        switch (this.mode) {
            case 0:
                // Only the casts check the argument type: mode 0 needs a ListEvent and other modes
                // a FlowCollector, else ClassCastException is thrown.
                FindBodyMeasureCollector findBodyMeasureCollector = (FindBodyMeasureCollector) create((ListEvent) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                findBodyMeasureCollector.invokeSuspend(unit);
                return unit;
            default:
                FindBodyMeasureCollector findBodyMeasureCollector2 = (FindBodyMeasureCollector) create((FlowCollector) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                findBodyMeasureCollector2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override // app.coroutines.internal.LambdaBase
    public final Object invokeSuspend(Object obj) {
        MutableStateFlow mutableStateFlowImpl;
        Object value;
        switch (this.mode) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // The tracked values come from the view model's UI state at the time of the event,
                // not from the event itself.
                this.viewModel.trackEvent(this.viewModel.getUiState().getValue().getEtBust(), this.viewModel.getUiState().getValue().getEtUnderBust());
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Both use cases get the same validation message, selector list and bust
                // validation text; only the leading label differs.
                this.viewModel.getFirstUseCase().setup("ChestPerimeter ", this.viewModel.getStringResourceManager().getString(R.string.validationForFindBody), (List) this.viewModel.getProductDetail().getFindBodySizeResult().getBodySizeSelectorList(), this.viewModel.getStringResourceManager().getString(R.string.bustValidationText));
                this.viewModel.getSecondUseCase().setup("UnderChestPerimeter ", this.viewModel.getStringResourceManager().getString(R.string.validationForFindBody), (List) this.viewModel.getProductDetail().getFindBodySizeResult().getBodySizeSelectorList(), this.viewModel.getStringResourceManager().getString(R.string.bustValidationText));
                mutableStateFlowImpl = this.viewModel.getUiStateFlow();
                // compareAndSet retries if another writer changed the value between the read and
                // the write. The new state ignores the old one, so the loop always ends with both
                // text fields reset to empty, whatever they held before.
                do {
                    value = mutableStateFlowImpl.getValue();
                } while (!mutableStateFlowImpl.compareAndSet(value, new ExploreBustSizeViewState(this.viewModel.getStringResourceManager(), this.viewModel.getFirstUseCase(), this.viewModel.getSecondUseCase(), "", "")));
                return Unit.INSTANCE;
        }
    }
}
