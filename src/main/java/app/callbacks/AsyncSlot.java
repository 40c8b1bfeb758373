/*
 * Event node whose key is one static ConnectionFactory shared by every instance, plus a public
 * cancelled flag.
 */
package app.callbacks;

import app.filter.BaseNode;
import connection.ConnectionFactory;
import events.CheckoutCompleteEvent;

public final class AsyncSlot extends BaseNode implements CheckoutCompleteEvent {
    public static final ConnectionFactory defaultKey = new ConnectionFactory();
    public boolean cancelled;

    @Override
    public final Object getKey() {
        return defaultKey;
    }
}
