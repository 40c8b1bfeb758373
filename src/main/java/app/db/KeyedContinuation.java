/*
 * Suspension state for PaymentExecutor.fetch, keeping the key string and the block between
 * suspensions.
 */
package app.db;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class KeyedContinuation extends ContinuationImpl {

	public final PaymentExecutor owner;
	public Function1 block;
	public Object result;
	public int resultState;
	public String key;

	public KeyedContinuation(PaymentExecutor paymentExecutor, ContinuationImpl continuation) {
		super(continuation);
		this.owner = paymentExecutor;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.resultState |= Integer.MIN_VALUE;
		// Passes null for both arguments plus this object, whose key and block fields hold the
		// values saved before suspending.
		return this.owner.fetch(null, null, this);
	}
}
