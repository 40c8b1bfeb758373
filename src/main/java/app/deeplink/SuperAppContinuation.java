/*
 * Records the suspended state of SuperAppViewModel.loadSuperApps. On resumption it saves the
 * result, sets the top label bit as a resumption flag and calls loadSuperApps again with itself.
 */
package app.deeplink;

import app.coroutines.internal.CoroutineContinuation;

public final class SuperAppContinuation extends CoroutineContinuation {
    public Object result;
    public int label;
    public final SuperAppViewModel viewModel;

    public SuperAppContinuation(SuperAppViewModel superAppViewModel, CoroutineContinuation continuation2) {
        super(continuation2);
        this.viewModel = superAppViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadSuperApps(this);
    }
}
