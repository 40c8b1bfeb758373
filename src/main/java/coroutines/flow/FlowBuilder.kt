@file:Suppress("UNCHECKED_CAST")

package coroutines.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A cold flow: each collector runs [block], a compiled suspend lambda that takes the collector
 * (the flow { } builder). The (value, flags) form emits that one value.
 */
class FlowBuilder private constructor(
    private val block: Any?,
    private val value: Any?,
    private val single: Boolean,
) : Flow<Any?> {

    constructor(block: Any) : this(block, null, false)

    constructor(value: Any?, flags: Int) : this(null, value, true)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        if (single) {
            collector.emit(value)
        } else {
            (block as suspend FlowCollector<Any?>.() -> Unit).invoke(collector)
        }
    }
}
