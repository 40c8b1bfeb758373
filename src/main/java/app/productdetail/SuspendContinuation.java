/*
 * Continuation for SimilarProductsViewModel.fetchSimilarProducts. invokeSuspend records the
 * resumed result, sets the sign bit of label and calls fetchSimilarProducts again with this object
 * as its continuation, so that call resumes from the state kept here.
 */
package app.productdetail;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public String tag;
    public Object result;
    public int label;
    public final SimilarProductsViewModel viewModel;

    public SuspendContinuation(SimilarProductsViewModel similarProductsViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = similarProductsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SimilarProductsViewModel.fetchSimilarProducts(this.viewModel, 0L, 0L, null, null, this);
    }
}
