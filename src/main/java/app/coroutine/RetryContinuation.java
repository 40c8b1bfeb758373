/*
 * Serves as the continuation frame for SelectClause.run. On resumption it stores the incoming
 * result, sets the sign bit of label and calls run again, passing itself.
 */
package app.coroutine;

public final class RetryContinuation extends xv0.c_2 {
	public RetryContinuation(SelectClause owner, xv0.c_2 completion) {
		super(completion);
		this.owner = owner;
	}

	public SelectClause clause;
	public Object result;
	public int label;
	public final SelectClause owner;

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		return this.owner.run(this);
	}
}
