package app.filters

import app.core.PersonalFilterRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlin.coroutines.Continuation

/**
 * The fetch step of the saved filters' load flow (FactoryDispatcher kind 21): emits the customer's
 * saved filters from [repository]. The form of its callers: the continuation and kind of a compiled lambda.
 */
class SavedFiltersFetchBlock(
    private val repository: PersonalFilterRepository,
    completion: Continuation<Any?>?,
    val kind: Int,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emitAll(repository.getBeltaTia())
    }
}
