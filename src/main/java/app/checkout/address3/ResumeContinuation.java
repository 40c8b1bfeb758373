/*
 * Continuation that, when resumed, records the resumed value and passes itself back into the
 * owning CallbackAdapter's requestAppUpdateInfo.
 */
package app.checkout.address3;

import app.adapter2.CallbackAdapter;
import app.coroutines.internal.CoroutineContinuation;

public final class ResumeContinuation extends CoroutineContinuation {

	public final CallbackAdapter owner;

	public int stateFlags;

	public Object result;

	public final @Override Object invokeSuspend(Object result) {
		this.result = result;
		// OR-ing in Integer.MIN_VALUE sets only the top bit and keeps the other flag bits.
		this
		.stateFlags |= Integer.MIN_VALUE;
		return owner.requestAppUpdateInfo(this);
	}

	public ResumeContinuation(CallbackAdapter activator, CoroutineContinuation completion) {
		super(completion);
		this.owner = activator;
	}
}
