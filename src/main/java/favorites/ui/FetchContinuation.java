/*
 * A continuation for FlowTransform.emit: on resumption it records the value it was given, sets the
 * label's top bit, and calls owner.emit again with a null value and itself as the continuation.
 */
package favorites.ui;

import app.search.FlowTransform;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public final FlowTransform owner;
    public Object result;
    public int label;

    public FetchContinuation(FlowTransform flowTransform, Continuation continuation) {
        super(continuation);
        this.owner = flowTransform;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption of this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
