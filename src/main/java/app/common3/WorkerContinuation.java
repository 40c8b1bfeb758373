/*
 * Resumption object for the static InternalTracker.syncTables. On resume it stores the value, sets
 * label's top bit and calls syncTables(tracker, null, this).
 */
package app.common3;

import app.coroutines.internal.CoroutineContinuation;

public final class WorkerContinuation extends CoroutineContinuation {

    public Object saved;
    public Object result;
    public int label;
    public final InternalTracker tracker;

    public WorkerContinuation(InternalTracker tracker, CoroutineContinuation completion) {
        super(completion);
        this.tracker = tracker;
    }

    @Override  // app.coroutines.internal.CoroutineContinuation
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return InternalTracker.syncTables(this.tracker, null, this);
    }
}
