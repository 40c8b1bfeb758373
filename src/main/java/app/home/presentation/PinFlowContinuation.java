/*
 * Continuation for a suspended FlowTransform.collect call: on resume it stores the value in
 * result, sets the sign bit of label, and calls collect again with a null argument and itself.
 */
package app.home.presentation;

import kotlin.coroutines.Continuation;
import app.coroutines.internal.CoroutineContinuation;
import app.search.FlowTransform;

public final class PinFlowContinuation extends CoroutineContinuation {
    public Object result;
    public final FlowTransform flow;
    public int label;

    public PinFlowContinuation(FlowTransform flowTransform, Continuation continuation2) {
        super(continuation2);
        this.flow = flowTransform;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
