package coroutines.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

// label selects kotlinx's operator: 0 runs block before upstream (onStart), 1 handles upstream
// failures (catch), 2 drops values while block holds (dropWhile), any other runs block on each
// value (onEach).
class SuspendingFlowCollector : Flow<Any?> {
    /**
     * Fixed at construction. The label-taking constructor passes its value straight through, so
     * any value other than 0, 1 or 2 takes the else branch.
     */
    private val label: Int
    private val upstream: Flow<Any?>
    private val block: Any?

    constructor(block: suspend (FlowCollector<Any?>) -> Unit, upstream: Flow<Any?>) {
        label = 0
        this.block = block
        this.upstream = upstream
    }

    /** The first form as Kotlin callers build it from a merged suspend lambda object (its compiled two-argument function). */
    @Suppress("UNCHECKED_CAST")
    constructor(block: Any, upstream: Flow<Any?>) : this(block as suspend (FlowCollector<Any?>) -> Unit, upstream)

    constructor(upstream: Flow<Any?>, block: suspend (Any?) -> Any?, label: Int) {
        this.label = label
        this.upstream = upstream
        this.block = block
    }

    constructor(upstream: Flow<Any?>, block: suspend (FlowCollector<Any?>, Throwable) -> Unit) {
        label = 1
        this.upstream = upstream
        this.block = block
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        val flow = when (label) {
            // Emissions made by block go to the same collector, so they all arrive before any
            // upstream value.
            0 -> upstream.onStart { (block as suspend (FlowCollector<Any?>) -> Unit).invoke(this) }
            // Block runs only with the failure upstream ended with; a normal completion is passed
            // through untouched.
            1 -> upstream.catch { cause -> (block as suspend (FlowCollector<Any?>, Throwable) -> Unit).invoke(this, cause) }
            // Values are skipped while block holds, then everything is forwarded.
            2 -> upstream.dropWhile { (block as suspend (Any?) -> Boolean).invoke(it) }
            // Block sees each value before it is forwarded.
            else -> upstream.onEach { (block as suspend (Any?) -> Any?).invoke(it) }
        }
        flow.collect(collector)
    }
}
