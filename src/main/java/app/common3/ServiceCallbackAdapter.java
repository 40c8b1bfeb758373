/*
 * Adapts ServiceCallbackBase events to a ClickAction. Each add, remove or update wraps the session
 * in a new EventWrapper and calls the matching delegate handler, and onChange goes through
 * onUpdate with the same from and to. Removal also stores the session on the delegate.
 */
package app.common3;

import app.servicebase.ServiceCallbackBase;
import app.events.EventWrapper;
import app.session.ServiceSession;

public final class ServiceCallbackAdapter extends ServiceCallbackBase {

    public final ClickAction delegate;

    public ServiceCallbackAdapter(ClickAction delegate, int version) {
        this.delegate = delegate;
        super(version, 5);
    }

    @Override  // app.servicebase.ServiceCallbackBase
    public final void onAdd(ServiceSession session) {
        EventWrapper eventWrapper = new EventWrapper(session);
        this.delegate.handleAdd(eventWrapper);
    }

    @Override  // app.servicebase.ServiceCallbackBase
    public final void onChange(ServiceSession session, int from, int to) {
        // Change and update reach the delegate the same way, as handleUpdate with unchanged from
        // and to.
        this.onUpdate(session, from, to);
    }

    @Override  // app.servicebase.ServiceCallbackBase
    public final void onRemove(ServiceSession session) {
        EventWrapper eventWrapper = new EventWrapper(session);
        ClickAction delegate = this.delegate;
        delegate.handleRemove(eventWrapper);
        // Assigned after handleRemove returns, so that handler still sees the delegate's previous
        // session.
        delegate.session = session;
    }

    @Override  // app.servicebase.ServiceCallbackBase
    public final void onUpdate(ServiceSession session, int from, int to) {
        EventWrapper eventWrapper = new EventWrapper(session);
        this.delegate.handleUpdate(eventWrapper, from, to);
    }
}
