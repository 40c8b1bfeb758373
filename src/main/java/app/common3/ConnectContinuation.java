/*
 * Resumption object for InternalTracker.connect. On resume it saves the value and ORs
 * Integer.MIN_VALUE into label, the same top bit that 0x80000000 sets, then calls connect again
 * with itself.
 */
package app.common3;

import app.coroutines.internal.CoroutineContinuation;
import app.core.EventListener2;

public final class ConnectContinuation extends CoroutineContinuation {
    public EventListener2 helper;
    public Object result;
    public int label;
    public final InternalTracker owner;

    public ConnectContinuation(InternalTracker owner, CoroutineContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.connect(this);
    }
}
