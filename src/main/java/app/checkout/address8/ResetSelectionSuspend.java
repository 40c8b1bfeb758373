/*
 * Suspend body that sends one fixed effect on the view model's effectChannel: ScrollToErrorEvent
 * for kind 0 and LoadingEvent for any other kind. create ignores its argument and returns a fresh
 * instance with the same kind and view model. invoke builds such an instance, runs it once with
 * Unit and returns Unit. The body calls ResultKt.throwOnFailure before sending, so a failed
 * resumption result is rethrown and no effect is sent.
 */
package app.checkout.address8;

import app.coroutines.internal.LambdaBase;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.scope.CoroutineScope;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

public final class ResetSelectionSuspend extends LambdaBase implements Function2<Object, Object, Object> {

    /**
     * Set once by the constructor; create maps every value other than 0 to 1.
     */
    public final int kind;
    public final AddStoreAddressViewModel viewModel;

    public ResetSelectionSuspend(AddStoreAddressViewModel addStoreAddressViewModel, Continuation continuation2, int i) {
        super(2, continuation2);
        this.kind = i;
        this.viewModel = addStoreAddressViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Nothing from obj is captured, so the new instance differs from this one only in its
        // continuation.
        switch (this.kind) {
            case 0:
                return new ResetSelectionSuspend(this.viewModel, continuation2, 0);
            default:
                return new ResetSelectionSuspend(this.viewModel, continuation2, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        // A first argument that is not a CoroutineScope throws ClassCastException here. The scope
        // is only passed to create, which ignores it.
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation2 = (Continuation) obj2;
        switch (kind) {
            case 0:
                ResetSelectionSuspend resetSelectionSuspend = (ResetSelectionSuspend) create(coroutineScope, continuation2);
                Unit unit = Unit.a;
                resetSelectionSuspend.invokeSuspend(unit);
                return unit;
            default:
                ResetSelectionSuspend resetSelectionSuspend2 = (ResetSelectionSuspend) create(coroutineScope, continuation2);
                Unit unit2 = Unit.a;
                resetSelectionSuspend2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.a;
        AddStoreAddressViewModel addStoreAddressViewModel = this.viewModel;
        switch (kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // invoke supplies Unit, so this does not throw on that path.
                ResultKt.throwOnFailure(obj);
                addStoreAddressViewModel.effectChannel.send(ScrollToErrorEvent.INSTANCE);
                break;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                addStoreAddressViewModel.effectChannel.send(LoadingEvent.INSTANCE);
                break;
        }
        return unit;
    }
}
