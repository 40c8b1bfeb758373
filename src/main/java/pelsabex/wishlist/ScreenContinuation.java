/*
 * Updates a PelsaBexWishListFragment from its state streams as a two-argument Kotlin suspend
 * lambda. Mode 0 sends the wish list from a PelsaBexWishlistUIState to the fragment's adapter. Any
 * other mode sets two label texts from a PelsaBexWishlistViewState. invoke calls create to get a
 * fresh copy with the state stored in value, then runs invokeSuspend on it right away. No branch
 * suspends, so the update finishes within the call.
 */
package pelsabex.wishlist;

import app.ui.adapter3.WishListAdapter;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ScreenContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; invokeSuspend casts it by mode, so a copy made some other way would fail
     * the cast.
     */
    public Object value;
    public final int mode;
    public final PelsaBexWishListFragment viewModel;

    public ScreenContinuation(int mode, PelsaBexWishListFragment viewModel, Continuation completion) {
        super(2, completion);
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (mode) {
            case 0: {
                ScreenContinuation continuation = new ScreenContinuation(0, viewModel, completion);
                continuation.value = value;
                return continuation;
            }
            default: {
                ScreenContinuation continuation = new ScreenContinuation(1, viewModel, completion);
                continuation.value = value;
                return continuation;
            }
        }
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (mode) {
            case 0: {
                // For mode 0, o must be a PelsaBexWishlistUIState; otherwise it must be a
                // PelsaBexWishlistViewState, or the cast throws.
                ScreenContinuation continuation = (ScreenContinuation) create((PelsaBexWishlistUIState) o, (Continuation) o1);
                Unit unit = Unit.INSTANCE;
                continuation.invokeSuspend(unit);
                return unit;
            }
            default: {
                ScreenContinuation continuation = (ScreenContinuation) create((PelsaBexWishlistViewState) o, (Continuation) o1);
                Unit unit = Unit.INSTANCE;
                continuation.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object o) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        PelsaBexWishListFragment viewModel = this.viewModel;
        switch (mode) {
            case 0: {
                PelsaBexWishlistUIState state = (PelsaBexWishlistUIState) value;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows only if the resume value is a failed Result; invoke passes Unit, so
                // here it returns normally.
                ResultKt.throwOnFailure(o);
                // submitList gets the list from the state on each emission, replacing whatever the
                // adapter showed before.
                viewModel.getAdapter().submitList(state.getGetWishList());
                return unit;
            }
            default: {
                PelsaBexWishlistViewState state = (PelsaBexWishlistViewState) value;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(o);
                // Both labels come from the same state object, so they update together.
                viewModel.getBinding().getProceedToBasketView().setText(state.getProceedToBasketText());
                viewModel.getBinding().getPelsaBexSharedListView().setText(state.getPelsaBexSharedListText());
                return unit;
            }
        }
    }
}
