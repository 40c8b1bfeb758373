/*
 * Keeps the state of HomeViewModel.loadConfigState while that function is suspended. On resume it
 * stores the result and calls loadConfigState again with itself, so the function can continue from
 * label.
 */
package app.home;

import app.coroutines.internal.CoroutineContinuation;

public final class StateContinuation extends CoroutineContinuation {
    /**
     * The value the coroutine was resumed with, read back by loadConfigState.
     */
    public Object result;
    public int label;
    public final HomeViewModel viewModel;

    public StateContinuation(HomeViewModel homeViewModel, CoroutineContinuation coroutineContinuation) {
        super(coroutineContinuation);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit to mark this continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        return HomeViewModel.loadConfigState(this.viewModel, this);
    }
}
