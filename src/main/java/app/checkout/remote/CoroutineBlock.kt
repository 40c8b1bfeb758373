package app.checkout.remote

import app.checkout.coroutines.RetryAction
import app.network.ErrorModel
import com.lcw.feature.precheckout.data.service.ProductListService
import kotlin.coroutines.Continuation
import network.error.ErrorMapper
import productsource.ProductListDataSource
import requests.ProductSearchRequest
import result.ApiFailure
import result.RetryResult
import result.Success

/**
 * The product search call that SuspendBlock kind 11 runs on the IO dispatcher ([kind] 10): the
 * source's service is sent [request] with the signed [query], and its answer becomes an ApiResult
 * the way the other product list calls map theirs.
 */
class CoroutineBlock(
    val receiver: Any?,
    completion: Continuation<Any?>?,
    val source: Any?,
    val query: Any?,
    val request: Any?,
    val kind: Int,
) : suspend (Any?) -> Any? {

    /** [scope] is the dispatcher's coroutine scope (withContext) or a gesture's pointer scope (GestureHandlers.handle). */
    override suspend fun invoke(scope: Any?): Any? {
        val service: ProductListService = (source as ProductListDataSource).serviceProvider.get()
        val res = try {
            service.searchProducts(request as ProductSearchRequest, query as String) as retrofit2.Response<*>
        } catch (e: Exception) {
            return ErrorMapper.reportUnexpected(e)
        }
        if (!res.isSuccessful) return ErrorMapper.mapResponseError(res)
        val body = res.body() as app.network.model.BaseResponse? ?: return ErrorMapper.toFailure(res)
        return when (val code = body.status?.code) {
            200 -> Success(body)
            2004, 2014, 2016, 2018, 2028, 2044, 2046, 2051, 2053, 2055, 2070, 2081, 2082, 2073, 2077, 2078, 2052 ->
                RetryResult(body, RetryAction(body, 24))
            2010 -> RetryResult(body, RetryAction(body, 25))
            else -> ApiFailure(ErrorModel().also { it.message = body.status?.message; it.code = code })
        }
    }
}
