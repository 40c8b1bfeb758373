/*
 * Contract for a keyed session store with lookup, presence check, clearing and a status flow;
 * DEFAULT is the shared Timeouts singleton.
 */
package app.timeout;

import kotlinx.coroutines.flow.StateFlow;

public interface PaymentSession {
    public static final Timeouts DEFAULT = Timeouts.instance;

    String fetch(String key);
    boolean contains(String key);
    void clear();
    StateFlow<ConfigStatus> getStatus();

}
