/*
 * Continuation for FlowTransform.emit: it keeps the collector, the last result and a label, and on
 * resumption stores the result, sets label's sign bit and calls emit again with itself as
 * continuation.
 */
package app.consent;

import kotlin.coroutines.Continuation;
import app.coroutines.internal.CoroutineContinuation;
import app.search.FlowTransform;

public final class StateFlowContinuation extends CoroutineContinuation {
    public int label;
    public final FlowTransform flowCollector;
    public Object result;

    public StateFlowContinuation(FlowTransform flowCollector, Continuation continuation) {
        super(continuation);
        this.flowCollector = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // The value passed on each resumption is null; emit receives only this continuation's
        // saved state.
        return this.flowCollector.emit(null, this);
    }
}
