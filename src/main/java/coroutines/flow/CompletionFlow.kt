@file:Suppress("UNCHECKED_CAST")

package coroutines.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion

/** [upstream] followed by [block] (a compiled suspend lambda of the collector and the failure, if any) when it ends (onCompletion). */
class CompletionFlow(private val upstream: Flow<Any?>, private val block: Any) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.onCompletion(block as suspend FlowCollector<Any?>.(Throwable?) -> Unit).collect(collector)
    }
}
