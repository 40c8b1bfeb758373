/*
 * Continuation that resumes ProductListViewModel.fetchSuspend: it keeps the resumed value in
 * result, marks state, and calls fetchSuspend again with itself as the continuation.
 */
package productlist;

import app.coroutines.internal.CoroutineContinuation;

public final class ContinuationWrapper extends CoroutineContinuation {
    public Object result;
    public int state;
    public final ProductListViewModel viewModel;

    public ContinuationWrapper(ProductListViewModel productListViewModel, CoroutineContinuation continuation) {
        super(continuation);
        this.viewModel = productListViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit, keeping the lower bits of state.
        this.state |= Integer.MIN_VALUE;
        return ProductListViewModel.fetchSuspend(this.viewModel, 0L, 0L, null, this);
    }
}
