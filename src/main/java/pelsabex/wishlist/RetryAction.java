/*
 * Maps a step number to one action on a PelsaBexWishListFragment. Step 0 sends ReloadEvent and
 * step 1 sends CancelEvent; both return Unit. Any other step returns a new WishListAdapter, so the
 * type of the result depends on the step.
 */
package pelsabex.wishlist;

import kotlin.reflect.KProperty;

import app.store2.StoreActionLambda;

import app.ui.adapter3.WishListAdapter;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class RetryAction implements Function0 {
    public final int step;
    public final PelsaBexWishListFragment viewModel;

    public RetryAction(PelsaBexWishListFragment viewModel, int step) {
        this.step = step;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        int step = this.step;
        Unit unit = Unit.INSTANCE;
        PelsaBexWishListFragment viewModel = this.viewModel;
        switch (step) {
            case 0: {
                KProperty[] properties = PelsaBexWishListFragment.bindingProperties;
                viewModel.getViewModel().onEvent(ReloadEvent.INSTANCE);
                return unit;
            }
            case 1: {
                KProperty[] properties = PelsaBexWishListFragment.bindingProperties;
                viewModel.getViewModel().onEvent(CancelEvent.INSTANCE);
                return unit;
            }
            // Reached by any step other than 0 or 1, for example 2 or -1. Each call builds a new
            // adapter whose callback is a StoreActionLambda over the fragment.
            default: {
                KProperty[] properties = PelsaBexWishListFragment.bindingProperties;
                return new WishListAdapter(new StoreActionLambda(viewModel, 16));
            }
        }
    }
}
