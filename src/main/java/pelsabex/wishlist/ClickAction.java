/*
 * Sends ReloadEvent to the view model of a PelsaBexWishListFragment when run as a no-argument
 * Kotlin function. Both switch branches do this, so every step value reloads and returns Unit.
 */
package pelsabex.wishlist;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ClickAction implements Function0 {
    public final int step;
    /**
     * Despite its name, this field holds the fragment; the view model is fetched from it on each
     * call.
     */
    public final PelsaBexWishListFragment viewModel;

    public ClickAction(PelsaBexWishListFragment viewModel, int step) {
        this.step = step;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.step) {
            case 0: {
                this.viewModel.getViewModel().onEvent(ReloadEvent.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                this.viewModel.getViewModel().onEvent(ReloadEvent.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
