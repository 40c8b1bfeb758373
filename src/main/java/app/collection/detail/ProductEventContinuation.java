/*
 * Continuation object for CollectionDetailViewModel.loadProducts: when resumed, it stores the
 * result and calls loadProducts again, passing itself.
 */
package app.collection.detail;

import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProductEventContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final CollectionDetailViewModel viewModel;
    public ProductEventInfoUiModel productEventInfo;

    public ProductEventContinuation(CollectionDetailViewModel collectionDetailViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.viewModel = collectionDetailViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the low bits, so label 1 becomes Integer.MIN_VALUE + 1. The
        // other arguments passed are zero or null.
        this.label |= Integer.MIN_VALUE;
        return CollectionDetailViewModel.loadProducts(this.viewModel, 0L, 0L, null, null, this);
    }
}
