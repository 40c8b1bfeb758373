/*
 * Base for observers of a fixed array of table names, notified with the invalidated set.
 */
package app.common3;

import java.util.Set;

public abstract class InvalidationObserver {

    public final String[] tables;

    public InvalidationObserver(String[] tables) {
        this.tables = tables;
    }

    public abstract void onInvalidated(Set tables);
}
