/*
 * Suspension state for TimeoutHandler.handle, holding only the owner, the resume result and the
 * label.
 */
package app.db;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HandleContinuation extends ContinuationImpl {

	public final TimeoutHandler owner;
	public Object result;
	public int resultState;

	public HandleContinuation(TimeoutHandler timeoutHandler, ContinuationImpl continuation) {
		super(continuation);
		this.owner = timeoutHandler;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Marks a resume in the label, then calls handle again with this object.
		this.resultState |= Integer.MIN_VALUE;
		return this.owner.handle(this);
	}
}
