/*
 * Two-mode suspend lambda for CategoriesViewModel; kind fixes the mode. Kind 1 is invoked with a
 * FlowCollector and launches a fresh kind-0 instance in the view model's scope. Kind 0 is invoked
 * with a CoroutineScope. It builds the loading flow through LoadingViewModel.loadContent$default
 * with an ActionDispatcher, passes it through a UiUpdateSuspendLambda transform, and starts
 * collecting in viewModelScope. In both kinds, invoke creates a new instance of the same kind and
 * runs its body at once, returning Unit.
 */
package app.categories.ui;

import androidx.lifecycle.ViewModelKt;

import app.imagesearch.UiUpdateSuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.coroutines.CoroutineRunner;
import app.scope.CoroutineScope;

import coroutines.flow.Flow;
import coroutines.flow.FlowKt;

import app.support.FlowBuilders;
import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.dispatch5.ActionDispatcher;
import ui.loading.LoadingViewModel;

import app.coroutines.internal.LambdaBase;

import kotlin.coroutines.Continuation;

import coroutines.flow.FlowCollector;

public final class RouteContinuation extends LambdaBase implements Function2<Object, Object, Object> {

    /**
     * 0 starts the content load. create and invokeSuspend send every non-zero kind to the default
     * branch, and create rebuilds such an instance as kind 1.
     */
    public final int kind;
    public final CategoriesViewModel host;

    public RouteContinuation(CategoriesViewModel viewModel, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.host = viewModel;
    }

    @Override  // app.coroutines.internal.LambdaBase
    public final Continuation create(Object value, Continuation continuation) {
        switch(this.kind) {
            case 0: {
                return new RouteContinuation(this.host, continuation, 0);
            }
            default: {
                return new RouteContinuation(this.host, continuation, 1);
            }
        }
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        switch(this.kind) {
            case 0: {
                RouteContinuation next = (RouteContinuation)this.create(((CoroutineScope)value), ((Continuation)continuation));
                Unit unit = Unit.INSTANCE;
                next.invokeSuspend(unit);
                return unit;
            }
            default: {
                RouteContinuation next = (RouteContinuation)this.create(((FlowCollector)value), ((Continuation)continuation));
                Unit unit = Unit.INSTANCE;
                next.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override  // app.coroutines.internal.LambdaBase
    public final Object invokeSuspend(Object result) {
        Unit unit0 = Unit.INSTANCE;
        CategoriesViewModel viewModel = this.host;
        switch(this.kind) {
            case 0: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                Flow flow = LoadingViewModel.loadContent$default(viewModel, null, new ActionDispatcher(viewModel, 18), 3);
                // launchIn starts collection and returns without waiting, so this body finishes at
                // once; collection lasts only as long as viewModelScope.
                FlowKt.launchIn(FlowBuilders.transform(new UiUpdateSuspendLambda(viewModel, null, 23), flow), ViewModelKt.getViewModelScope(viewModel));
                return unit0;
            }
            default: {
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // Launching does not wait, so the kind-1 body returns Unit right after scheduling
                // the kind-0 load.
                CoroutineRunner.launch$default(ViewModelKt.getViewModelScope(viewModel), null, new RouteContinuation(viewModel, null, 0), 3);
                return unit0;
            }
        }
    }
}
