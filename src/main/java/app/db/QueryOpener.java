/*
 * Deferred connection opener: invoking it opens sql through the helper, and index 0 additionally
 * makes the new connection query-only before returning it.
 */
package app.db;

import androidx.work.SqlExecutor;
import app.core.EventListener2;
import app.sql.SqlConnection;
import kotlin.jvm.functions.Function0;

public final class QueryOpener implements Function0 {

	public final int index;
	public final EventListener2 helper;
	public final String sql;

	public QueryOpener(EventListener2 helper, String str, int i) {
		this.index = i;
		this.helper = helper;
		this.sql = str;
	}

	@Override
	public final Object invoke() {
		switch (this.index) {
			case 0:
				SqlConnection connection = this.helper.open(this.sql);
				// read-only connection
				SqlExecutor.execute(connection, "PRAGMA query_only = 1");
				return connection;
			default:
				return this.helper.open(this.sql);
		}
	}
}
