@file:Suppress("UNCHECKED_CAST")

package coroutines.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/** [upstream] with its failures handed to [block] (a compiled suspend lambda of the collector and the failure), as catch does. */
class CatchingFlow(private val upstream: Flow<Any?>, private val block: Any) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.catch(block as suspend FlowCollector<Any?>.(Throwable) -> Unit).collect(collector)
    }
}
