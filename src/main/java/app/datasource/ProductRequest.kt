/*
 * Volley POST request that sends a flow's parameters as a JSON body and turns the reply into an
 * HTTPResponse. parseNetworkResponse runs first and builds the result with its Cache-Control
 * max-age. deliverResponse then hands that result to a coroutine on the dispatching view model's
 * dispatcher.
 */
package app.datasource

import app.network.UnexpectedError
import app.profile.CoroutineTaskLambda
import app.request.ViewEventFlow
import app.util5.MiscUtils
import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONException
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.regex.Pattern

class ProductRequest(
    val request: ViewEventFlow,
    url: String?,
    val callback: ActionDispatcher?,
    errorListener: ActionDispatcher?
) : Request<HTTPResponse>(1, url, errorListener) {
    val lock: Any = Any()
    /**
     * The callback reference is read under lock, but the coroutine is launched outside it, so the
     * lock is not held while the work is scheduled.
     */
    override fun deliverResponse(response: HTTPResponse) {
        val callback: ActionDispatcher?
        synchronized(lock) { callback = this.callback }
        if (callback != null) {
            val vm = callback.viewModel
            val storyId = callback.dispatcher
            CoroutineScope(vm.dispatcher).launch(
                block = CoroutineTaskLambda(
                    response,
                    storyId,
                    vm,
                    null,
                    2
                )
            )
        }
    }

    override fun getBody(): ByteArray {
        // Kotlin's toByteArray encodes with UTF-8, which matches the charset declared in
        // getBodyContentType.
        return request.requestParams.toString().toByteArray()
    }

    override fun getBodyContentType(): String {
        return "application/json; charset=utf-8"
    }

    override fun getHeaders(): MutableMap<String, String> {
        val headers: MutableMap<String, String> = mutableMapOf(
            "Content-Type" to "application/json",
            "Accept" to "application/json"
        )
        // These are added after the defaults, so a constraint with the same key replaces
        // Content-Type or Accept.
        headers.putAll(request.constraints)
        return headers
    }

    /**
     * Every failure is returned as a Response.error rather than thrown: encoding and JSON problems
     * become ParseError, and anything else becomes UnexpectedError.
     */
    override fun parseNetworkResponse(response: NetworkResponse): Response<HTTPResponse> {
        val statusCode = response.statusCode
        val headers = response.headers as Map<String?, String?>?
        return try {
            val maxAge = parseMaxAge(headers)
            // 304 Not Modified carries no body
            if (statusCode == 304) {
                val success = HTTPResponse(null, headers, statusCode, maxAge)
                val cacheEntry = MiscUtils.buildCacheEntry(response)
                // Both branches attach a cache entry built from the raw response, even here where
                // the body is null.
                Response.success(
                    success,
                    cacheEntry
                )
            } else {
                val responseData = response.data
                val postProcessorResult = responseData
                val charset = MiscUtils.parseCharset("utf-8", headers)
                // A null body makes the !! throw, which the generic catch below turns into an
                // UnexpectedError instead of a ParseError.
                val responseString = String(postProcessorResult!!, Charset.forName(charset))

                val success = HTTPResponse(responseString, headers, statusCode, maxAge)
                val cacheEntry = MiscUtils.buildCacheEntry(response)
                Response.success(success, cacheEntry)
            }
        } catch (e: UnsupportedEncodingException) {
            Response.error(ParseError(e))
        } catch (e: JSONException) {
            Response.error(ParseError(e))
        } catch (e: Exception) {
            Response.error(UnexpectedError(e))
        }
    }

    companion object {
        // Reads max-age (seconds) from Cache-Control and returns it in milliseconds
        fun parseMaxAge(headers: Map<String?, String?>?): Long? {
            // For example, "public, max-age=300" yields 300000, while a header without max-age, or
            // no header at all, yields null.
            val cacheControl = headers?.get("Cache-Control") ?: return null
            val pattern = Pattern.compile("max-age=([0-9]+)")
            val matcher = pattern.matcher(cacheControl)
            if (matcher.find(0)) {
                val cacheControlMaxAgeInSeconds =
                    matcher.group(1)?.toLongOrNull()
                return cacheControlMaxAgeInSeconds?.times(1000)
            }
            return null
        }
    }
}
