/*
 * Resumable state for the collector's emit. On resume it stores the result, flags stateFlags and
 * calls emit again with null as the value and itself as the continuation.
 */
package app.productdetail2;

import collectors.ContinuationCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HandlerContinuation extends ContinuationImpl {

    public final ContinuationCollector collector;
    /**
     * Public slots for a view state and a flag; no code in this class reads them.
     */
    public ProductDetailViewState savedState;
    public boolean isStarted;
    public int stateFlags;
    public Object result;

    public HandlerContinuation(ContinuationCollector continuationCollector, ContinuationImpl continuation) {
        super(continuation);
        this.collector = continuationCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit tells the suspend function that it is being resumed
        this.stateFlags |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
