/*
 * Saved state for the suspending observeProductEvents call. Resuming stores the value in result,
 * sets the sign bit of label, and re-enters observeProductEvents with this object.
 */
package app.checkout.event;

import com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProductEventContinuation extends ContinuationImpl {
    public final ShoppingCartViewModel viewModel;

    public Object result;
    public int label;

    /**
     * Kept across suspension; nothing in this class sets it.
     */
    public ProductEventInfoUiModel productEventInfo;

    public ProductEventContinuation(
            final ShoppingCartViewModel viewModel,
            final ContinuationImpl continuation
    ) {
        super(continuation);
        this.viewModel = viewModel;
    }

    public final Object invokeSuspend(Object result) {

        this.result = result;

        label |= 0x80000000; // Integer.MIN_VALUE

        // Only the continuation varies between resumes; the other arguments are always zero and
        // null.
        return viewModel.observeProductEvents(0L, 0L, null, null, this);
    }
}
