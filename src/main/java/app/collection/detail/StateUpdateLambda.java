/*
 * Coroutine lambda whose classId selects one of three jobs on CollectionDetailViewModel. Ids 0 and
 * 2 rewrite uiState with a modified copy, and id 1 fetches products and then launches
 * FeatureStateContinuation in the view model scope. create and invoke ignore the incoming value
 * apart from a cast, so only classId and the view model decide what happens. invoke runs
 * invokeSuspend at once and returns Unit.
 */
package app.collection.detail;

import androidx.lifecycle.ViewModelKt;
import app.feature.state.FeatureStateContinuation;
import com.lcw.feature.favorite.domain.model.collection.ui.FollowUnfollowCollectionUiModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateUpdateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Chosen at construction and copied unchanged by create. Any value other than 0 or 1 falls to
     * the third branch.
     */
    public final int classId;
    public final CollectionDetailViewModel viewModel;

    public StateUpdateLambda(CollectionDetailViewModel viewModel, Continuation completion, int i) {
        super(2, completion);
        this.classId = i;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is not stored, and an unknown classId yields a copy with id 2.
        switch (this.classId) {
            case 0:
                return new StateUpdateLambda(this.viewModel, completion, 0);
            case 1:
                return new StateUpdateLambda(this.viewModel, completion, 1);
            default:
                return new StateUpdateLambda(this.viewModel, completion, 2);
        }
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The casts check the value's type: FollowUnfollowCollectionUiModel for ids 0 and 2,
        // FlowCollector for id 1. A non-null value of another type throws ClassCastException here.
        switch (this.classId) {
            case 0:
                ((StateUpdateLambda) create((FollowUnfollowCollectionUiModel) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((StateUpdateLambda) create((FlowCollector) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((StateUpdateLambda) create((FollowUnfollowCollectionUiModel) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        MutableStateFlow state;
        Object value;
        CollectionDetailUiState collectionDetailUiState;
        switch (this.classId) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows a failure the coroutine was resumed with, before state is touched.
                ResultKt.throwOnFailure(result);
                // Read, copy and compareAndSet repeat until no other writer has changed uiState in
                // between, so a concurrent update is not overwritten.
                state = this.viewModel.uiState;
                do {
                    value = state.getValue();
                    // Ids 0 and 2 differ only in the copy arguments they set. Id 0 passes true in
                    // the sixth position after the state and 1 in the eighth, while id 2 passes
                    // true in the fifth and 2 in the eighth.
                    collectionDetailUiState = (CollectionDetailUiState) value;
                } while (!state.compareAndSet(value, CollectionDetailUiState.copy$default(collectionDetailUiState, null, false, null, 0, false, true, null, 1, false, false, false, null, null, 8015)));
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // Products are fetched first, with an empty string and false.
                CollectionDetailViewModel.fetchProducts$default(this.viewModel, "", false, 13);
                // launch returns at once, so this branch ends without waiting for
                // FeatureStateContinuation. The work runs in viewModelScope and is cancelled when
                // the view model is cleared.
                BuildersKt.launch$default(ViewModelKt.getViewModelScope(this.viewModel), null, null, new FeatureStateContinuation(this.viewModel, 13), 3, null);
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                state = this.viewModel.uiState;
                do {
                    value = state.getValue();
                    collectionDetailUiState = (CollectionDetailUiState) value;
                } while (!state.compareAndSet(value, CollectionDetailUiState.copy$default(collectionDetailUiState, null, false, null, 0, true, false, null, 2, false, false, false, null, null, 8015)));
                return Unit.INSTANCE;
        }
    }
}
