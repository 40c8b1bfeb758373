/*
 * Saves the result and label of a suspended SlotOwner.collectFlow call and, when resumed, calls
 * collectFlow again on the same owner with itself.
 */
package app.callbacks;

import app.coroutines.internal.CoroutineContinuation;

public final class FlowContinuation extends CoroutineContinuation {
    public Object result;
    public int label;
    public final SlotOwner owner;

    public FlowContinuation(SlotOwner slotOwner, CoroutineContinuation coroutineContinuation) {
        super(coroutineContinuation);
        this.owner = slotOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label flags this call as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collectFlow(this);
    }
}
