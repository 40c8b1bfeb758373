/*
 * Suspension state for CommentClickHandler.fetch, holding the SQL text, the block to run and a
 * pending CardPointInfo while fetch is suspended.
 */
package app.db;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class FetchContinuation extends ContinuationImpl {

	public final CommentClickHandler owner;
	public Object result;
	public int resultState;

	public Function1 block;
	public String sql;
	public CardPointInfo pending;

	public FetchContinuation(CommentClickHandler commentClickHandler, ContinuationImpl continuation) {
		super(continuation);
		this.owner = commentClickHandler;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Sets the label's top bit, then re-enters fetch with nulls and this object.
		this.resultState |= Integer.MIN_VALUE;
		return this.owner.fetch(null, null, this);
	}
}
