/*
 * Continuation for FlowTransform.emit. On resumption it stores the result, sets the sign bit of
 * label, calls owner.emit again with a null value and itself, and returns emit's result.
 */
package app.checkout.address8;

import app.coroutines.internal.CoroutineContinuation;

import app.search.FlowTransform;

import kotlin.coroutines.Continuation;

public final class FlowContinuation extends CoroutineContinuation {

    public final FlowTransform owner;
    public       Object        result;
    public       int           label;

    public FlowContinuation(final FlowTransform owner, final Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The OR keeps the lower bits: label 1 becomes Integer.MIN_VALUE | 1.
        label = label | Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
