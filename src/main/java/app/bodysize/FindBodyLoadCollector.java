/*
 * Coroutine body that starts loading body size results for a view model. invoke makes a fresh copy
 * through create and runs invokeSuspend on it once with Unit. invokeSuspend builds the loadContent
 * flow with the stored measurements, adds an onStart action and a per-element collector, and
 * launches the flow in the view model's scope. Every branch returns Unit without suspending, so
 * the caller goes on while the flow runs in its own job.
 */
package app.bodysize;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;
import app.coroutines.internal.LambdaBase;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.flow.FlowBuilders;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import app.findbody.form.SubmitCollector;
import app.imagesearch.UiUpdateSuspendLambda;
import app.cart.StateMachineCoroutine;
import ui.loading.LoadingViewModel;
import loading.LoadingType;
import result.LoadingMode;

import coroutines.flow.FlowKt;

/**
 * Mode 0 loads for a ProductBodySizeViewModel, and any other mode for the body size form's view model (app.findbody.form.ProductBodySizeViewModel).
 * source is cast to match, so a mode that doesn't fit its source throws ClassCastException.
 */
public final class FindBodyLoadCollector extends LambdaBase implements Function2<Object, Object, Object> {
    public final int mode;
    public final LoadingViewModel source;
    /**
     * The five measurements are boxed and may be null; they are passed unchanged to
     * ServiceCallContinuation.
     */
    public final Integer chestValue;
    public final Integer underChest;
    public final Long bustValue;
    public final Long hipValue;
    public final Long waistValue;

    public FindBodyLoadCollector(LoadingViewModel loadingViewModel, Integer num, Integer num2, Long l, Long l2, Long l3, Continuation continuation, int i) {
        // Arity 2 matches the two arguments invoke receives: the scope and the continuation.
        super(2, continuation);
        this.mode = i;
        this.source = loadingViewModel;
        this.chestValue = num;
        this.underChest = num2;
        this.bustValue = l;
        this.hipValue = l2;
        this.waistValue = l3;
    }

    @Override // app.coroutines.internal.LambdaBase
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                ProductBodySizeViewModel productBodySizeViewModel = (ProductBodySizeViewModel) this.source;
                Long l = this.waistValue;
                // The scope argument is ignored; the copy keeps the same source, measurements and
                // mode, and only the continuation differs.
                return new FindBodyLoadCollector(productBodySizeViewModel, this.chestValue, this.underChest, this.bustValue, this.hipValue, l, continuation, 0);
            default:
                app.findbody.form.ProductBodySizeViewModel findBodyFormViewModel = (app.findbody.form.ProductBodySizeViewModel) this.source;
                Long l2 = this.waistValue;
                return new FindBodyLoadCollector(findBodyFormViewModel, this.chestValue, this.underChest, this.bustValue, this.hipValue, l2, continuation, 1);
        }
    }

    @Override // app.functions.Function2
    public final Object invoke(final Object obj, final Object obj2) {
        switch (this.mode) {
            case 0:
                // obj must be a CoroutineScope or the cast throws; the result is always Unit,
                // because invokeSuspend never returns the suspended marker.
                FindBodyLoadCollector findBodyLoadCollector = (FindBodyLoadCollector) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                findBodyLoadCollector.invokeSuspend(unit);
                return unit;
            default:
                FindBodyLoadCollector findBodyLoadCollector2 = (FindBodyLoadCollector) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                findBodyLoadCollector2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override // app.coroutines.internal.LambdaBase
    public final Object invokeSuspend(Object obj) {
        switch (this.mode) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if obj is a failed Result; invoke passes Unit, so this matters only
                // when the body is resumed with a failure.
                ResultKt.throwOnFailure(obj);
                // The chain is built inside out: loadContent yields the flow, onStart runs
                // UiUpdateSuspendLambda before the first element, onEach runs
                // FindBodyMeasureCollector in mode 0 for each element, and launchIn starts
                // collection in viewModelScope, which cancels it when the view model is cleared.
                FlowKt.launchIn(FlowBuilders.onEach(new FindBodyMeasureCollector((ProductBodySizeViewModel) this.source, null, 0), FlowBuilders.onStart(new UiUpdateSuspendLambda((ProductBodySizeViewModel) this.source, null, 29), ((ProductBodySizeViewModel) this.source).loadContent(LoadingType.Default, LoadingMode.Content, new ServiceCallContinuation((ProductBodySizeViewModel) this.source, this.chestValue, this.underChest, this.bustValue, this.hipValue, this.waistValue, 0)))), ViewModelKt.getViewModelScope((ProductBodySizeViewModel) this.source));
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Same chain for the form view model, but with StateMachineCoroutine on start,
                // SubmitCollector for each element, and ServiceCallContinuation in mode 2 instead
                // of 0.
                FlowKt.launchIn(FlowBuilders.onEach(new SubmitCollector((app.findbody.form.ProductBodySizeViewModel) this.source, null, 0), FlowBuilders.onStart(new StateMachineCoroutine((app.findbody.form.ProductBodySizeViewModel) this.source, null, 25), ((app.findbody.form.ProductBodySizeViewModel) this.source).loadContent(LoadingType.Default, LoadingMode.Content, new ServiceCallContinuation((app.findbody.form.ProductBodySizeViewModel) this.source, this.chestValue, this.underChest, this.bustValue, this.hipValue, this.waistValue, 2)))), ViewModelKt.getViewModelScope((app.findbody.form.ProductBodySizeViewModel) this.source));
                return Unit.INSTANCE;
        }
    }
}
