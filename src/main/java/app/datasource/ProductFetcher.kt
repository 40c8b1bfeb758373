/*
 * Serves a product request either from its cached state or over the network. When the request
 * carries no cached InternalData, it builds a ProductRequest and queues it on a Volley queue, with
 * ActionDispatcher instances handling both success and error. Otherwise it rewraps the cached data
 * as a Cache-sourced result and passes it synchronously to resultCallback.
 */
package app.datasource

import android.content.Context
import app.cache2.InternalData
import app.common3.AppUtils
import app.request.ViewEventFlow
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import kotlinx.coroutines.CoroutineDispatcher
import peltedor.PeltedorLogger

class ProductFetcher(context: Context?, val dispatcher: CoroutineDispatcher) {
    val requestQueue: RequestQueue = AppUtils.createRequestQueue(context)
    var resultCallback: ((ResultHolder) -> Unit)? = null
    var fallbackCallback: ((InternalData<*>?) -> Unit)? = null
    fun sendRequest(request: ViewEventFlow) {
        val requestType = if (request is ProductFlow) "peltedor data" else "product fallback"
        PeltedorLogger.logDebug("Starting network request for $requestType...")
        val validCacheResponse: InternalData<*>? = request.state
        // A null state is the only trigger for a network call; any non-null state is reused as is.
        if (validCacheResponse == null) {
            PeltedorLogger.logDebug("Network cache is not valid, will send a network request...")
            val networkRequest = ProductRequest(
                request,
                request.lock,
                ActionDispatcher(this, request),
                ActionDispatcher(this, request)
            ).apply {
                // Each attempt times out after 10000 ms, with one retry scaled by Volley's default
                // backoff multiplier.
                retryPolicy = DefaultRetryPolicy(
                    10000,
                    1,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
                setShouldRetryConnectionErrors(true)
                setShouldRetryServerErrors(true)
                setShouldCache(false)
            }
            requestQueue.add(networkRequest)
        } else {
            PeltedorLogger.logDebug("Network cache is still valid, will use local data")
            val cachedData = InternalData(
                validCacheResponse.data,
                DataSource.Cache,
                validCacheResponse.metaData,
                validCacheResponse.hasWritten
            )

            // If resultCallback has not been set beforehand, the cached result is dropped without
            // notice.
            val resultCallback = resultCallback ?: return
            val resultHolder = ResultHolder()
            resultHolder.currentState = request.currentState
            resultHolder.fallback = cachedData
            resultCallback.invoke(resultHolder)
        }
    }
}
