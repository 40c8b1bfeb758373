package app.requests

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import menu.SuperAppMenuRepository

/**
 * The request of one id's data as a load flow runs it (ActionDispatcher kind 18, CategoriesViewModel's load): the
 * menu's categories of the super app [id], as the repository answers them. The form of its callers: the repository,
 * the id, the completion of a compiled lambda and its kind.
 */
class RequestByIdBlock(
    private val repository: SuperAppMenuRepository,
    private val id: Long,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emitAll(repository.getCategories(id))
    }
}
