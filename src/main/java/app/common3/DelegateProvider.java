/*
 * Single-method contract that supplies a DatabaseConfig through getDelegate.
 */
package app.common3;

import app.db.config.DatabaseConfig;

public interface DelegateProvider {

    DatabaseConfig getDelegate();
}
