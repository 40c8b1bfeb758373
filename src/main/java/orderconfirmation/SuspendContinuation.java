/*
 * Holds the state of OrderConfirmationViewModel.awaitPaymentFlow between suspensions; when
 * resumed, it stores the result and calls that method again with itself.
 */
package orderconfirmation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation of the view model's suspending payment call.
 */
public final class SuspendContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final OrderConfirmationViewModel host;

    public SuspendContinuation(OrderConfirmationViewModel paymentMasterPassScreenViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.host = paymentMasterPassScreenViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks a resumption, the Kotlin coroutine convention that
        // lets awaitPaymentFlow tell it apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return OrderConfirmationViewModel.awaitPaymentFlow(this.host, this);
    }
}
