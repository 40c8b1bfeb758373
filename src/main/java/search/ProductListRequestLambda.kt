package search

import app.checkout.coroutines.RetryAction
import app.precheckout.products.ProductsRequest
import app.remote.SuspendCallTask
import app.viewmodel.ServiceContainer
import com.lcw.feature.precheckout.data.service.ProductListService
import encoding.StringEncoder
import javax.inject.Provider
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import network.error.ErrorMapper
import result.ApiResult

/**
 * The product list of a tag, search tag or category (the product list service's list call), as the
 * product list's search block (app.remote.ProductListSuspendLambda variant 1) runs it on IO: the
 * request goes in the body and, as its sorted JSON, in the q query; a request that matched the
 * remote settings' filter keywords asks for the personalized list. The answer's status is mapped
 * the way SuspendCallTask maps its calls.
 */
class ProductListRequestLambda(
    @Suppress("UNUSED_PARAMETER") dataSource: ServiceContainer,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val container: ServiceContainer,
    private val request: ProductsRequest,
    private val query: String,
    private val personalized: Boolean,
) : suspend (CoroutineScope) -> ApiResult<*> {

    override suspend fun invoke(scope: CoroutineScope): ApiResult<*> {
        val response = try {
            val service = (container.service as Provider<*>).get() as ProductListService
            service.getDeepLinkInfo(request, StringEncoder.encode(query), if (personalized) "isPersonalized" else null)
        } catch (e: Exception) {
            return ErrorMapper.reportUnexpected(e)
        }
        return SuspendCallTask.mapResponse(response, { RetryAction(it, 0) }, { RetryAction(it, 0) })
    }
}
