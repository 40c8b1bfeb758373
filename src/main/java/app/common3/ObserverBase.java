/*
 * Abstract receiver of a single TableChange through onChanged.
 */
package app.common3;

import app.db.config.TableChange;

public abstract class ObserverBase {

    public abstract void onChanged(TableChange change);
}
