/*
 * Suspension state for CommentClickHandler.refresh, keeping a boolean flag and a pending
 * CardPointInfo.
 */
package app.db;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {

	public final CommentClickHandler owner;
	public Object result;
	public int resultState;

	public boolean flag;
	public CardPointInfo pending;

	public RefreshContinuation(CommentClickHandler commentClickHandler, ContinuationImpl continuation) {
		super(continuation);
		this.owner = commentClickHandler;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.resultState |= Integer.MIN_VALUE;
		// Re-enters refresh with false and this object after flagging the label; the saved flag
		// field is separate from that argument.
		return this.owner.refresh(false, this);
	}
}
