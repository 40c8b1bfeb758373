/*
 * Suspension state for PaymentFlowCollector.emit, keeping the downstream FlowCollector while emit
 * is suspended.
 */
package app.db;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class TransactionContinuation extends ContinuationImpl {

	public final PaymentFlowCollector owner;
	public Object result;
	public int resultState;
	public FlowCollector flow;

	public TransactionContinuation(PaymentFlowCollector paymentFlowCollector, Continuation continuation) {
		super(continuation);
		this.owner = paymentFlowCollector;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// After setting the top bit of resultState, emit is called again with a null value and
		// this object.
		this.resultState |= Integer.MIN_VALUE;
		return this.owner.emit(null, this);
	}
}
