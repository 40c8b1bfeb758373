/*
 * Suspension state for CommentClickHandler.load, holding an EventChannel and a pending
 * CardPointInfo while load is suspended.
 */
package app.db;

import app.common3.EventChannel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {

	public final CommentClickHandler owner;
	public Object result;
	public int resultState;
	public EventChannel database;
	public CardPointInfo pending;

	public LoadContinuation(CommentClickHandler commentClickHandler, ContinuationImpl continuation) {
		super(continuation);
		this.owner = commentClickHandler;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.resultState |= Integer.MIN_VALUE;
		// Sets the label's top bit and calls load again with a null first argument and this
		// object.
		return this.owner.load(null, this);
	}
}
