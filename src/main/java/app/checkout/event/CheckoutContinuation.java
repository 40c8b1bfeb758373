/*
 * Resuming stores the incoming value in result, sets the sign bit of label, and calls
 * checkPelsaBexFlag again with this object, so that call can continue from the saved label.
 */
package app.checkout.event;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume state for checkPelsaBexFlag: the resume value plus a label.
 */
public final class CheckoutContinuation extends ContinuationImpl {
    public final ShoppingCartViewModel viewModel;
    public Object result;
    public int label;

    public CheckoutContinuation(
        final ShoppingCartViewModel viewModel,
        final ContinuationImpl continuation
    ) {
        super(continuation);
        this.viewModel = viewModel;
    }

    public final Object invokeSuspend(Object result) {

        this.result = result;

        label |= 0x80000000; // int min value

        return ShoppingCartViewModel.checkPelsaBexFlag(this.viewModel, this);
    }
}
