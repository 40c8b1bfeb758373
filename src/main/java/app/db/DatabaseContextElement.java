/*
 * Coroutine context element that carries a PaymentExecutor, so code running in a context holding
 * it can find the executor under the shared key.
 */
package app.db;

import app.common3.AppUtils;
import app.util4.CommentView;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class DatabaseContextElement implements CoroutineContext.Element {
	/**
	 * One static key shared by every instance, so a context holds at most one of these elements at
	 * a time.
	 */
	public static final CommentView key = new CommentView();
	public final PaymentExecutor database;

	public DatabaseContextElement(PaymentExecutor database) {
		this.database = database;
	}

	@Override
	public final CoroutineContext minusKey(CoroutineContext.Key key2) {
		return AppUtils.minusKey(this, key2);
	}

	@Override
	public final CoroutineContext.Key getKey() {
		return key;
	}

	@Override
	public final CoroutineContext.Element get(CoroutineContext.Key key2) {
		return AppUtils.getElementForKey(this, key2);
	}

	@Override
	public final CoroutineContext plus(CoroutineContext coroutineContext) {
		return AppUtils.plusContext(this, coroutineContext);
	}

	@Override
	public final Object fold(Object initial, Function2 operation) {
		// A single element folds by applying the operation once, to the initial value and this
		// element.
		return operation.invoke(initial, this);
	}
}
