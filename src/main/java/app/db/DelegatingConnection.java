/*
 * Adapter exposing either a PaymentExecutor (index 0) or a CommentClickHandler (any other index)
 * through ConnectionProvider and TableSource, forwarding fetch and returning the delegate's
 * connection field. The index given at construction must match the delegate's real type, or the
 * casts throw ClassCastException.
 */
package app.db;

import app.common3.TableSource;
import app.sql.SqlConnection;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class DelegatingConnection implements ConnectionProvider, TableSource {

	public final int index;
	public final Object delegate;

	public DelegatingConnection(Object obj, int i) {
		this.index = i;
		this.delegate = obj;
	}

	@Override
	public final Object fetch(String str, Function1 function1, ContinuationImpl continuation) {
		switch (this.index) {
			case 0:
				return ((PaymentExecutor) this.delegate).fetch(str, function1, continuation);
			default:
				return ((CommentClickHandler) this.delegate).fetch(str, function1, continuation);
		}
	}

	@Override
	public final SqlConnection connection() {
		switch (this.index) {
			case 0:
				return ((PaymentExecutor) this.delegate).connection;
			default:
				return ((CommentClickHandler) this.delegate).connection;
		}
	}
}
