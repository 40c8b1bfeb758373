/*
 * Abstraction for anything that can hand out its SqlConnection; DelegatingConnection implements
 * it.
 */
package app.db;

import app.sql.SqlConnection;

public interface ConnectionProvider {
    SqlConnection connection();
}
