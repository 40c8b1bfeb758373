/*
 * Runs when a favorite request fails. The body ignores the incoming ListEvent and emits one
 * FailedFavoriteEvent into the view model's events39. The event is built from the option id,
 * position and mainComponent flag captured at construction. invoke builds a fresh copy through
 * create and runs it at once with Unit, so nothing suspends.
 */
package norbevel;

import app.coroutines.internal.LambdaBase;

import result.ListEvent;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.Unit;

public final class FavoriteFailureEmitter extends LambdaBase implements Function2<Object, Object, Object> {

    public final NorbeVelViewModel viewModel;
    public final boolean mainComponent;
    public final int position;
    public final long optionId;

    public FavoriteFailureEmitter(NorbeVelViewModel norbeVelViewModel, long j, int i, boolean z, Continuation continuation) {
        super(2, continuation);
        this.viewModel = norbeVelViewModel;
        this.optionId = j;
        this.position = i;
        this.mainComponent = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.position;
        boolean z = this.mainComponent;
        // The incoming argument is dropped, since the body only needs the captured fields.
        return new FavoriteFailureEmitter(this.viewModel, this.optionId, i, z, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FavoriteFailureEmitter favoriteFailureEmitter = (FavoriteFailureEmitter) create((ListEvent) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        favoriteFailureEmitter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The argument order is position, option id, flag, to match FailedFavoriteEvent's
        // constructor. Passing optionId first would not compile, because the first parameter is an
        // int.
        this.viewModel.events39.tryEmit(new FailedFavoriteEvent(this.position, this.optionId, this.mainComponent));
        return Unit.INSTANCE;
    }
}
