package app.store.load

import app.core.AppHelpers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The source block of the store stock screen's load flow (ProviderFactory kind 15), in the form of a compiled
 * suspend lambda: the product repository, its completion, the kind. It emits the cities that have stores.
 */
class StockLoadStep(
    private val repository: AppHelpers,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(repository.getStoreCities())
    }
}
