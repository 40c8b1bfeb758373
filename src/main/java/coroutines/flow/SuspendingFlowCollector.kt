package coroutines.flow

import app.db.PaymentFlowCollector
import app.flow4.TransformingCollector
import coroutines.flow.internal.FlowCollectorState
import kotlin.coroutines.coroutineContext

// label selects the operator: 0 runs block before upstream, 1 handles upstream failures,
// 2 and 3 collect upstream through a wrapping collector.
class SuspendingFlowCollector : Flow2 {
    /**
     * Fixed at construction. The label-taking constructor passes its value straight through, so
     * any value other than 0, 1 or 2 takes the else branch.
     */
    private val label: Int
    private val upstream: Flow2
    private val block: Any?

    constructor(block: suspend (FlowCollector<Any?>) -> Unit, upstream: Flow2) {
        label = 0
        this.block = block
        this.upstream = upstream
    }

    constructor(upstream: Flow2, block: suspend (Any?) -> Any?, label: Int) {
        this.label = label
        this.upstream = upstream
        this.block = block
    }

    constructor(upstream: Flow2, block: suspend (FlowCollector<Any?>, Throwable) -> Unit) {
        label = 1
        this.upstream = upstream
        this.block = block
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (label) {
            0 -> {
                // Emissions made by block go to the same collector, so they all arrive before any
                // upstream value.
                val emitState = FlowCollectorState(collector, coroutineContext)
                try {
                    (block as suspend (FlowCollectorState) -> Unit).invoke(emitState)
                } catch (t: Throwable) {
                    // Released on the failure path too, so the state is let go whether block
                    // returns or throws.
                    emitState.releaseIntercepted()
                    throw t
                }
                emitState.releaseIntercepted()
                upstream.collect(collector)
            }
            1 -> {
                // A non-null result is the failure upstream ended with. Block runs only then, and
                // a normal completion is passed through untouched.
                val cause = collectCatching(upstream, collector)
                if (cause != null) {
                    (block as suspend (FlowCollector<Any?>, Throwable) -> Unit).invoke(collector, cause)
                }
            }
            2 -> {
                val collectorState = kotlin.jvm.internal.v_2()
                val catchingCollector = PaymentFlowCollector(collectorState, collector, block)
                upstream.collect(catchingCollector)
            }
            else -> {
                val flowCollector = TransformingCollector(collector, block, 5)
                upstream.collect(flowCollector)
            }
        }
    }
}
