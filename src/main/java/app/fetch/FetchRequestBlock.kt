package app.fetch

import app.server.ServerRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlin.coroutines.Continuation

/**
 * The fetch step of a server-backed load flow (FactoryDispatcher kind 19): emits what [repository]
 * answers for [items]. The form of its callers: the continuation and kind of a compiled lambda.
 */
class FetchRequestBlock(
    private val repository: ServerRepository,
    private val items: List<Any?>,
    completion: Continuation<Any?>?,
    val kind: Int,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emitAll(repository.fetch(items))
    }
}
