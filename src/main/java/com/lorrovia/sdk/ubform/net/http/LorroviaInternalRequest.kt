/*
 * Turns each Volley network response into a LorroviaHttpResponse and passes it to the listener on
 * success. Status codes from 400 to 599 instead become a VolleyError, which Volley routes to the
 * error listener.
 */
package com.lorrovia.sdk.ubform.net.http

import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser

/**
 * internal requests that are directly handled by Volley
 */
open class LorroviaInternalRequest(
    method: Int,
    url: String,
    var listener: Response.Listener<LorroviaHttpResponse>?,
    errorListener: Response.ErrorListener
) : Request<LorroviaHttpResponse>(method, url, errorListener) {

    override fun deliverResponse(response: LorroviaHttpResponse) {
        // If listener is null, the response is dropped without notice.
        listener?.onResponse(response)
    }

    override fun parseNetworkResponse(networkResponse: NetworkResponse): Response<LorroviaHttpResponse> {
        // Any code outside 400..599 counts as success, so 1xx, 2xx and 3xx responses all reach the
        // listener.
        return if (networkResponse.statusCode !in 400..599) {
            Response.success(object : LorroviaHttpResponse {
                override val statusCode: Int = networkResponse.statusCode
                override val headers: Map<String, String> = networkResponse.headers.orEmpty()
                // The body is decoded as UTF-8, whatever charset the response headers declare.
                override val body: String = networkResponse.data.toString(Charsets.UTF_8)
                override val error: String? = null
            }, HttpHeaderParser.parseCacheHeaders(networkResponse))
        } else {
            Response.error(VolleyError(networkResponse))
        }
    }
}
