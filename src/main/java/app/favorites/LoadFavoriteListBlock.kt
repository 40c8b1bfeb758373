package app.favorites

import app.favorite2.FavoriteRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The shared favourite list's load as a load flow runs it (app.dispatch5.ActionDispatcher kind 20):
 * page [pageIndex] of the shared list [favoriteListId], as the repository answers it. The form of
 * its caller: the page, the merged case's number, the repository, the list id and the completion
 * of a compiled lambda.
 */
class LoadFavoriteListBlock(
    private val pageIndex: Int,
    private val kind: Int,
    private val repository: FavoriteRepository,
    private val favoriteListId: String,
    completion: Continuation<Any?>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(repository.getSharedFavorites(favoriteListId, pageIndex))
    }
}
