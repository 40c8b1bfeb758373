package datasource

import kotlinx.coroutines.CoroutineScope
import network.error.ErrorMapper
import repositories.ItemDataSource
import result.ApiResult
import result.Success
import kotlin.coroutines.Continuation

/**
 * The item request of MultiStepSuspendLambda's kinds 3 and 8, run in the data source's context:
 * kind 0 asks for a guest ([ownerId] is the stored guest id), 1 for the signed-in user ([ownerId]
 * is the user id, null without one). A success answers its body; an error status or a throw
 * becomes a Failure.
 */
class RemoteDataSourceLambda(
    private val dataSource: RemoteDataSource,
    private val itemId: Long?,
    private val entityTypeId: Long?,
    private val ownerId: Any?,
    private val completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> ApiResult<Any?> {
    override suspend fun invoke(scope: CoroutineScope): ApiResult<Any?> = try {
        val service = (dataSource as ItemDataSource).service
        val response = if (kind == 0) {
            service.getItem(itemId, entityTypeId, ownerId as String?, null)
        } else {
            service.getItem(itemId, entityTypeId, null, ownerId as Long?)
        }
        if (response.isSuccessful) Success(response.body()) else ErrorMapper.mapResponseError(response)
    } catch (e: Exception) {
        RemoteDataSource.toFailure(e)
    }
}
