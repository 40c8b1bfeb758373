package app.favorite2

import app.auth2.PasswordRepository
import app.config.prefs.FavoriteManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class FavoriteRepository(
    private val cache: PasswordRepository,
    private val favoriteManager: FavoriteManager,
    private val dispatcher: CoroutineDispatcher,
) {

    fun loadFavoriteItems(
        userId: Long,
        offset: Long,
        pageSize: Long?,
        filterId: Long?,
    ): Flow<StateFavorite<OrderCriteria>> {
        // Only the first list from the cache flow is used; entries that are not OrderCriteria are
        // dropped.
        return flow<StateFavorite<OrderCriteria>> {
            emit(
                StateFavorite.Success(
                    cache.executeGetOrderCriteria(
                        filterId,
                        userId,
                        pageSize,
                        offset,
                    ).first().filterIsInstance<OrderCriteria>()
                )
            )
        }.onStart {
            // Emitted before the query runs.
            saveFavoritesSuspend(this, Unit)
        }.catch { exception ->
            emit(StateFavorite.Error<OrderCriteria>(exception))
        }.onCompletion {
            // Comes after catch, so a failure is emitted as Error before the loading flag is
            // cleared.
            favoriteCollectSuspend(this, Unit)
        }.flowOn(dispatcher)
    }

    fun updateFavorites(order: List<OrderCriteria>): Flow<StateFavorite<Unit>> {
        return flow<StateFavorite<Unit>> {
            cache.executeCreateFavoriteOrder(*order.toTypedArray())
            // The favorite flag is set only if storing the orders did not throw.
            emit(StateFavorite.Success(favoriteManager.setFavoriteCriteria(true)))
        }.onStart {
            saveFavoritesSuspend(this, Unit)
        }.catch { exception ->
            favoriteErrorSuspend(this, exception)
        }.onCompletion {
            favoriteCollectSuspend(this, Unit)
        }.flowOn(dispatcher)
    }
}
