/*
 * Reflective bridge to a billing client. Every entry point first asks CrashShieldHandler whether
 * the object is flagged as crashing and does nothing if it is; any Throwable is caught and handed
 * to the same handler. execute wraps a product type and an action and passes them to
 * runWhenConnected. That runs the wrapped action at once when the shared connected flag is set,
 * and calls startConnection otherwise. startConnection builds a dynamic proxy for the client's
 * state listener carrying the pending action, and starts the client's connection with it.
 */
package billing;

import androidx.datastore.preferences.protobuf.q1_2;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BillingConnection implements BillingTask {

    /**
     * Read by runWhenConnected; no method in this class sets it, so a connection started here does
     * not flip it.
     */
    public static final AtomicBoolean connected = new AtomicBoolean(false);
    public static final ConcurrentHashMap pendingTasks = new ConcurrentHashMap();
    public static final ConcurrentHashMap resultCache = new ConcurrentHashMap();
    public static final ConcurrentHashMap listenerCache = new ConcurrentHashMap();
    public final Object billingClient;
    public final Class clientClass;
    public final Class stateListenerClass;
    public final Class resultClass;
    public final Class purchasesClass;
    public final Class detailsClass;
    public final Method acknowledgeMethod;
    public final Method queryMethod;
    public final Method launchFlowMethod;
    public final Method endMethod;
    public final BillingQuery helper;
    public static final ConnectionLock lock = new ConnectionLock();
    public static BillingConnection instance;

    public BillingConnection(
        final Object billingClient,
        final Class clientClass,
        final Class stateListenerClass,
        final Class resultClass,
        final Class purchasesClass,
        final Class detailsClass,
        final Method acknowledgeMethod,
        final Method queryMethod,
        final Method launchFlowMethod,
        final Method endMethod,
        final BillingQuery helper
    ) {
        this.billingClient = billingClient;
        this.clientClass = clientClass;
        this.stateListenerClass = stateListenerClass;
        this.resultClass = resultClass;
        this.purchasesClass = purchasesClass;
        this.detailsClass = detailsClass;
        this.acknowledgeMethod = acknowledgeMethod;
        this.queryMethod = queryMethod;
        this.launchFlowMethod = launchFlowMethod;
        this.endMethod = endMethod;
        this.helper = helper;
    }

    /**
     * Returns a fixed tag string, or null when the class itself is flagged as crashing.
     */
    public static final String getClassTag() {
        if (CrashShieldHandler.isObjectCrashing(BillingConnection.class)) {
            return null;
        }
        return "mi.l";
    }

    @Override
    public final void execute(final ProductType type, final Runnable action) {
        if (CrashShieldHandler.isObjectCrashing(this) == false) {
            try {
                runWhenConnected(new androidx.fragment.app.c_2(this, type, action, 22));
                return;
            } catch (Throwable e) {
                CrashShieldHandler.handleThrowable(e, this);
                return;
            }
        }
    }

    public final void runWhenConnected(final Runnable action) {
        if (CrashShieldHandler.isObjectCrashing(this) == false) {
            try {
                // While the flag is false, each call starts a connection of its own, so several
                // actions queued before the flag is set produce several startConnection calls.
                if (connected.get()) {
                    action.run();
                    return;
                }
                startConnection(action);
                return;
            } catch (Throwable e) {
                CrashShieldHandler.handleThrowable(e, this);
                return;
            }
        }
    }

    public final void startConnection(final Runnable action) {
        final Class clientClass = this.clientClass;
        boolean ignored = CrashShieldHandler.isObjectCrashing(this);
        if (ignored == true) {
            return;
        }
        try {
            // If the listener type or the startConnection method lookup comes back null, the call
            // returns without running or keeping the action.
            Class stateListenerClass = q1_2.g("com.android.billingclient.api.BillingClientStateListener");
            if (stateListenerClass == null) {
                return;
            }
            Method method = q1_2.j(clientClass, "startConnection", stateListenerClass);
            if (method == null) {
                return;
            }
            // The proxy implements the listener interface through BillingInvocationHandler, which
            // receives this connection and the pending action, so listener callbacks reach that
            // handler.
            Object listener = Proxy.newProxyInstance(
                stateListenerClass.getClassLoader(),
                new Class[]{stateListenerClass},
                new BillingInvocationHandler(this, action, 0)
            );
            Object client = null;
            // The crash-shield check is repeated before billingClient is read. When the object is
            // flagged, client stays null and is passed on as the receiver.
            ignored = CrashShieldHandler.isObjectCrashing(this);
            if (ignored == false) {
                try {
                    client = this.billingClient;
                } catch (Throwable ex) {
                    CrashShieldHandler.handleThrowable(ex, this);
                }
            }
            q1_2.m(method, clientClass, client, listener);
            return;
        } catch (Throwable e) {
            CrashShieldHandler.handleThrowable(e, this);
            return;
        }
    }
}
