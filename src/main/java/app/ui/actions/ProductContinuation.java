/*
 * Continuation frame for SharedFavoriteViewModel.trackProductEvent, saving its resume label,
 * product and last result between suspensions. invokeSuspend stores the result, sets the sign bit
 * of label and calls trackProductEvent again with placeholder arguments, passing itself so the
 * function restores its own state.
 */
package app.ui.actions;

import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProductContinuation extends ContinuationImpl {
    public int label;
    public ProductEventInfoUiModel product;
    public Object result;
    public final SharedFavoriteViewModel this$0;

    public ProductContinuation(SharedFavoriteViewModel sharedFavoriteViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = sharedFavoriteViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells trackProductEvent that this is a resume of an existing frame, not a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        return SharedFavoriteViewModel.trackProductEvent(this.this$0, 0L, 0L, null, null, this);
    }
}
