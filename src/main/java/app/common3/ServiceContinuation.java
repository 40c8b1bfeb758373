/*
 * Resumption object for the static InternalTracker.bindService. On resume it saves the value, ORs
 * 0x80000000 into label and calls bindService(tracker, this); helper holds an EventListener2.
 */
package app.common3;

import app.coroutines.internal.CoroutineContinuation;
import app.core.EventListener2;

public final class ServiceContinuation extends CoroutineContinuation {

    public EventListener2 helper;
    public Object result;
    public int label;
    public final InternalTracker tracker;

    public ServiceContinuation(InternalTracker tracker, CoroutineContinuation completion) {
        this.tracker = tracker;
        super(completion);
    }

    @Override  // app.coroutines.internal.CoroutineContinuation
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return InternalTracker.bindService(this.tracker, this);
    }
}
