/*
 * Suspension state for CommentClickHandler.retry, keeping a first value, a caught Throwable and an
 * error-state int between suspensions.
 */
package app.db;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {

	public final CommentClickHandler owner;
	public Object result;
	public int resultState;

	public Object first;
	public Throwable error;
	public int errorState;

	public RetryContinuation(CommentClickHandler commentClickHandler, ContinuationImpl continuation) {
		super(continuation);
		this.owner = commentClickHandler;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.resultState |= Integer.MIN_VALUE;
		// Flags the label and re-enters retry with nulls plus this object.
		return this.owner.retry(null, null, this);
	}
}
