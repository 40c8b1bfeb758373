/*
 * Holds the suspended state of a FlowTransform emit call; on resumption it saves the result and
 * calls emit again with a null value and itself.
 */
package app.deeplink;

import app.search.FlowTransform;
import kotlin.coroutines.Continuation;
import app.coroutines.internal.CoroutineContinuation;

public final class FlowContinuation extends CoroutineContinuation {
    public Object result;
    public int label;
    public final FlowTransform collector;

    public FlowContinuation(FlowTransform flowTransform, Continuation continuation2) {
        super(continuation2);
        this.collector = flowTransform;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label to flag a resumption, keeping the lower bits for the step
        // number.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit((Object) null, this);
    }
}
