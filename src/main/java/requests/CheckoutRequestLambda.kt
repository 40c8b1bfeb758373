package requests

import app.checkout.address3.CheckoutDependencies
import app.checkout.coroutines.RetryAction
import app.remote.SuspendCallTask
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import network.error.ErrorMapper
import result.ApiResult

/**
 * The address entities under a parent (the address service's entityListByParentId: the parent's
 * id, the entity type, the country and the delivery method), as the merged request block
 * (app.remote.ProductListSuspendLambda variant 0, app.remote.ProductFetcher.fetchCount) runs it on
 * the dependencies' dispatcher. The answer's status is mapped the way SuspendCallTask maps its
 * calls.
 */
class CheckoutRequestLambda(
    private val dependencies: CheckoutDependencies,
    private val parentId: Long?,
    private val entityTypeId: Long,
    private val countryId: Long?,
    private val deliveryMethodId: Long?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : suspend (CoroutineScope) -> ApiResult<*> {

    override suspend fun invoke(scope: CoroutineScope): ApiResult<*> {
        val response = try {
            dependencies.service.get().getEntityList(parentId, entityTypeId, countryId, deliveryMethodId)
        } catch (e: Exception) {
            return ErrorMapper.reportUnexpected(e)
        }
        return SuspendCallTask.mapResponse(response, { RetryAction(it, 0) }, { RetryAction(it, 0) })
    }
}
