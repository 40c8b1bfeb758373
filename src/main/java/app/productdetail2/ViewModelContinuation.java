/*
 * Resumable state for ProductDetailViewModel.loadContent. invokeSuspend keeps the resume value in
 * result, flags label and calls loadContent again with the same view model and this continuation.
 */
package app.productdetail2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelContinuation extends ContinuationImpl {

    public final ProductDetailViewModel viewModel;
    public int label;
    public Object result;

    public ViewModelContinuation(ProductDetailViewModel productDetailViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = productDetailViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        return ProductDetailViewModel.loadContent(this.viewModel, this);
    }
}
