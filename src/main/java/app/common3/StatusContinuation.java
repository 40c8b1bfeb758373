/*
 * Resumption object for InternalTracker.unregisterObserver, with ObserverContinuation's fields
 * minus count. On resume it stores the value, sets label's top bit and re-enters
 * unregisterObserver with null, 0 and itself.
 */
package app.common3;

import app.coroutines.internal.CoroutineContinuation;

public final class StatusContinuation extends CoroutineContinuation {

    public TableSource source;
    public String name;
    public String[] names;
    public int flags;
    public int version;
    public Object result;
    public int label;
    public final InternalTracker tracker;

    public StatusContinuation(InternalTracker tracker, CoroutineContinuation completion) {
        super(completion);
        this.tracker = tracker;
    }

    @Override  // app.coroutines.internal.CoroutineContinuation
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return InternalTracker.unregisterObserver(this.tracker, null, 0, this);
    }
}
