@file:Suppress("UNCHECKED_CAST")

package app.coroutines.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * [upstream] with a step chained to it, as the coroutines library's onStart and onCompletion build it:
 * a step before the flow (block first: a compiled suspend lambda of the collector) or after it
 * (flow first: a compiled suspend lambda of the collector and the failure, if any).
 */
class ChainedFlow private constructor(
    private val upstream: Flow<Any?>,
    private val block: Any,
    private val atStart: Boolean,
) : Flow<Any?> {

    constructor(block: Any, upstream: Flow<Any?>) : this(upstream, block, true)

    constructor(upstream: Flow<Any?>, block: Any) : this(upstream, block, false)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        val flow = if (atStart) {
            upstream.onStart { (block as suspend (FlowCollector<Any?>) -> Unit).invoke(this) }
        } else {
            upstream.onCompletion { cause -> (block as suspend (FlowCollector<Any?>, Throwable?) -> Unit).invoke(this, cause) }
        }
        flow.collect(collector)
    }
}
