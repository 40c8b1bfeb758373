/*
 * Reloads the collection list of a CollectionListViewModel when the flow it is attached to
 * triggers, with two variants chosen by type. Type 0 receives a FlowCollector and reloads only
 * while the user is logged in. Any other type receives a FollowUnfollowCollectionUiModel and
 * always reloads. Neither variant reads its argument, so create does not store it.
 */
package app.collection2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import app.coroutines.internal.LambdaBase;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;

import com.lcw.feature.favorite.domain.model.collection.ui.FollowUnfollowCollectionUiModel;

import coroutines.flow.FlowCollector;

public final class FollowUnfollowHandler extends LambdaBase implements Function2<Object, Object, Object> {
    /**
     * 0 selects the login-gated reload. Any other value selects the unconditional reload, and
     * create normalizes it to 1.
     */
    public final int type;
    public final CollectionListViewModel viewModel;

    public FollowUnfollowHandler(final CollectionListViewModel viewModel, final Continuation completion, final int type) {
        super(2, completion);
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        switch (this.type) {
            case 0:
                // The value argument is dropped because invokeSuspend depends only on the type and
                // the view model.
                return new FollowUnfollowHandler(this.viewModel, completion, 0);
            default:
                return new FollowUnfollowHandler(this.viewModel, completion, 1);
        }
    }

    @Override
    public final Object invoke(final Object value, final Object completion) {
        switch (this.type) {
            case 0:
                // The casts only check the argument type: a wrong type throws ClassCastException,
                // and a correct one is then ignored.
                return ((FollowUnfollowHandler) this.create(((FlowCollector) value), ((Continuation) completion))).invokeSuspend(Unit.INSTANCE);
            default:
                return ((FollowUnfollowHandler) this.create(((FollowUnfollowCollectionUiModel) value), ((Continuation) completion))).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        CollectionListViewModel viewModel;
        switch (this.type) {
            case 0:
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                viewModel = this.viewModel;
                // A logged-out user gets no reload and the call just returns Unit.
                if (viewModel.authManager.isLoggedIn()) {
                    // null and 7 are forwarded unchanged. The type 1 branch passes 6 in the same
                    // position.
                    CollectionListViewModel.loadCollections(viewModel, null, 7);
                }
                return Unit.INSTANCE;
            default:
                CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                CollectionListViewModel.loadCollections(this.viewModel, null, 6);
                return Unit.INSTANCE;
        }
    }
}
