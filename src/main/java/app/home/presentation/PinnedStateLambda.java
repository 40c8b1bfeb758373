/*
 * Three coroutine bodies run against the home tab view model, chosen by type: 0 writes true into
 * uiState through copy$default, 1 calls loadHome, and any other value launches a
 * SuspendActionRunner in the view model's scope. invoke builds a new instance through create and
 * runs invokeSuspend on it with Unit. No branch suspends, so each one returns Unit at once.
 */
package app.home.presentation;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.Continuation;
import app.coroutines.internal.LambdaBase;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.CoroutineRunner;
import app.coroutines.scope.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import app.suspend.SuspendActionRunner;

import coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PinnedStateLambda extends LambdaBase implements Function2<Object, Object, Object> {
    public final int type;
    public final HomeTabViewModel viewModel;

    public PinnedStateLambda(HomeTabViewModel homePageScreenViewModel, Continuation continuation2, int type) {
        super(2, continuation2);
        this.type = type;
        this.viewModel = homePageScreenViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // The argument is not kept; only viewModel and type carry over, and any type above 1
        // becomes 2.
        switch (this.type) {
            case 0:
                return new PinnedStateLambda(this.viewModel, continuation2, 0);
            case 1:
                return new PinnedStateLambda(this.viewModel, continuation2, 1);
            default:
                return new PinnedStateLambda(this.viewModel, continuation2, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Types 0 and 1 expect a CoroutineScope and the rest expect a FlowCollector; any other
        // argument type throws ClassCastException.
        switch (this.type) {
            case 0:
                PinnedStateLambda pinnedStateLambda = (PinnedStateLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                pinnedStateLambda.invokeSuspend(unit);
                return unit;
            case 1:
                PinnedStateLambda pinnedStateLambda2 = (PinnedStateLambda) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                pinnedStateLambda2.invokeSuspend(unit2);
                return unit2;
            default:
                PinnedStateLambda pinnedStateLambda3 = (PinnedStateLambda) create((FlowCollector) obj, (Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                pinnedStateLambda3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int type = this.type;
        Unit unit = Unit.INSTANCE;
        HomeTabViewModel pinViewModel = this.viewModel;
        switch (type) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if this body was resumed with a failed result.
                ResultKt.throwOnFailure(obj);
                MutableStateFlow<HomeTabState> observableValue = pinViewModel.uiState;
                // Retries until compareAndSet succeeds, rebuilding the copy from the latest state
                // so that a concurrent update to uiState is not overwritten.
                while (true) {
                    HomeTabState value = observableValue.getValue();
                    // The copy gets true, two nulls and 62.
                    HomeTabState copy$default = HomeTabState.copy$default(value, true, null, null, 62);
                    if (observableValue.compareAndSet(value, copy$default)) {
                        return unit;
                    }
                }
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // loadHome is called inline, and the body then returns Unit.
                pinViewModel.loadHome();
                return unit;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Starts a new coroutine in viewModelScope with a SuspendActionRunner built from
                // the view model, null and 25, passing null and 3 to launch. This body returns
                // without waiting for that coroutine, which is cancelled along with the view
                // model's scope.
                CoroutineRunner.launch(ViewModelKt.getViewModelScope(pinViewModel), null, new SuspendActionRunner(pinViewModel, null, 25), 3);
                return unit;
        }
    }
}
