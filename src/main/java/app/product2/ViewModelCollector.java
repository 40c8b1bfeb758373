/*
 * Coroutine body for a combine list view model that never suspends; mode selects one of two
 * actions. invoke builds a fresh instance through create and runs invokeSuspend at once. Mode 0
 * rewrites the UI state, and any other mode asks the view model to load items. Both paths return
 * Unit.
 */
package app.product2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

import result.ListEvent;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import app.coroutines.internal.LambdaBase;

import kotlin.jvm.functions.Function2;

public final class ViewModelCollector extends LambdaBase implements Function2<Object, Object, Object> {
    public final int mode;
    public final CombineListViewModel viewModel;

    public ViewModelCollector(CombineListViewModel combineListViewModel, Continuation continuation2, int i) {
        super(2, continuation2);
        this.mode = i;
        this.viewModel = combineListViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Any mode other than 0 becomes 1. The incoming value is not kept; only the view model and
        // mode carry over.
        switch (this.mode) {
            case 0:
                return new ViewModelCollector(this.viewModel, continuation, 0);
            default:
                return new ViewModelCollector(this.viewModel, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // The first argument must be a ListEvent here and a FlowCollector in the other
                // branch, or the cast throws ClassCastException.
                ViewModelCollector viewModelCollector = (ViewModelCollector) create((ListEvent) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                viewModelCollector.invokeSuspend(unit);
                return unit;
            default:
                ViewModelCollector viewModelCollector2 = (ViewModelCollector) create((FlowCollector) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                viewModelCollector2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.mode;
        Unit unit2 = Unit.INSTANCE;
        CombineListViewModel combineListViewModel = this.viewModel;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resumed value is a failed result.
                ResultKt.throwOnFailure(obj);
                // The new state is a copy with its first two flags set to false. Items, view key,
                // page, item count and page item count are kept.
                MutableStateFlow uiState = combineListViewModel.getUiState();
                Object value;
                // Retry until the updated state is stored without a concurrent change.
                while (!uiState.compareAndSet(value = uiState.getValue(), ((UiState) value).copy(false, false, ((UiState) value).getItems(), ((UiState) value).getViewKey(), ((UiState) value).getPage(), ((UiState) value).getItemCount(), ((UiState) value).getPageItemCount()))) {}
                return unit2;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Returns Unit once loadItems returns.
                combineListViewModel.loadItems();
                return unit2;
        }
    }
}
