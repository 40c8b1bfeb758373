/*
 * Suspension state for PaymentExecutor.execute, with a cursor kept between suspensions.
 */
package app.db;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExecuteContinuation extends ContinuationImpl {

	public final PaymentExecutor owner;
	public Object result;
	public int resultState;

	public int cursor;

	public ExecuteContinuation(PaymentExecutor paymentExecutor, ContinuationImpl continuation) {
		super(continuation);
		this.owner = paymentExecutor;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.resultState |= Integer.MIN_VALUE;
		// Re-entry passes nulls for the two leading arguments, leaving this object as the holder
		// of saved state.
		return this.owner.execute(null, null, this);
	}
}
