/*
 * Wraps a state flow so each collector is fed through a FlowTransform. Collection is delegated to
 * the wrapped flow. The suspension marker is passed back unchanged, and any other result becomes
 * Unit.
 */
package app.deeplink;

import app.search.FlowTransform;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FlowMappingCollector implements Flow {
    /**
     * Selects the transform variant: kind 0 builds FlowTransform variant 2, and any other value
     * builds variant 5.
     */
    public final int kind;
    public final Flow flow;

    public FlowMappingCollector(StateFlow stateFlow, int i) {
        this.kind = i;
        this.flow = stateFlow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation2) {
        int i = this.kind;
        Flow flow2 = this.flow;
        switch (i) {
            case 0:
                Object result = flow2.collect(new FlowTransform(flowCollector, 2), continuation2);
                // Returning COROUTINE_SUSPENDED unchanged lets the caller suspend, while a
                // finished collect is reported as Unit.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            default:
                Object mappedResult = flow2.collect(new FlowTransform(flowCollector, 5), continuation2);
                return mappedResult == CoroutineSingletons.COROUTINE_SUSPENDED ? mappedResult : Unit.INSTANCE;
        }
    }
}
