/*
 * Holds the suspended state of ServiceCallContinuation.collectPaymentState. When resumed, it
 * stores the result, sets the top bit of label and re-enters that method with itself as the
 * continuation.
 */
package app.account;

import app.coroutines.internal.CoroutineContinuation;

public final class LoadContinuation extends CoroutineContinuation {
    public int label;
    public Object result;
    public final ServiceCallContinuation owner;

    public LoadContinuation(ServiceCallContinuation serviceCallContinuation, CoroutineContinuation continuation) {
        super(continuation);
        this.owner = serviceCallContinuation;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of label
        // intact; for example, 1 becomes 0x80000001.
        this.label = this.label | Integer.MIN_VALUE;
        return ServiceCallContinuation.collectPaymentState(this.owner, this);
    }
}
