/*
 * Keeps the label and result of a suspended HomeViewModel.updateState call; on resume it calls
 * updateState on the stored owner with null arguments and itself.
 */
package app.callbacks;

import app.coroutines.internal.CoroutineContinuation;

public final class StateContinuation extends CoroutineContinuation {
    public Object result;
    public int label;
    public final HomeViewModel owner;

    public StateContinuation(HomeViewModel homeViewModel, CoroutineContinuation coroutineContinuation) {
        super(coroutineContinuation);
        this.owner = homeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label flags the call as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateState(null, null, this);
    }
}
