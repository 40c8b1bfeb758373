// Part of the stand-in for the Lorrovia feedback SDK, which no registry serves: the HTTP layer's
// types as the SDK's files in the tree (LorroviaInternalClient, LorroviaInternalRequest, LorroviaDI)
// call them. Requests go out through Volley (the real com.android.volley), to the address the
// setting shop.api.url gives (the API stand-in server's lorrovia/ endpoints).
package com.lorrovia.sdk.ubform.net.http

import com.android.volley.Request
import com.android.volley.Response
import com.lorrovia.sdk.ubform.Environment

enum class LorroviaHttpRequestMethod { GET, POST, PATCH }

interface LorroviaHttpRequest {
    val method: String
    val url: String
    val headers: Map<String, String>
    val body: String?
}

interface LorroviaHttpResponse {
    val statusCode: Int
    val headers: Map<String, String>
    val body: String
    val error: String?
}

interface LorroviaHttpListener {
    fun onSuccess(response: LorroviaHttpResponse)
    fun onFailure(response: LorroviaHttpResponse)
}

interface LorroviaHttpClient {
    fun execute(request: LorroviaHttpRequest, listener: LorroviaHttpListener)
}

class CannotConvertRequestException(message: String) : Exception(message)

/** Turns a request into the Volley request that LorroviaInternalClient queues. */
class LorroviaRequestAdapter {
    fun convertRequest(request: LorroviaHttpRequest, listener: LorroviaHttpListener): LorroviaInternalRequest {
        val method = when (request.method) {
            LorroviaHttpRequestMethod.GET.name -> Request.Method.GET
            LorroviaHttpRequestMethod.POST.name -> Request.Method.POST
            LorroviaHttpRequestMethod.PATCH.name -> Request.Method.PATCH
            else -> throw CannotConvertRequestException("No such method: ${request.method}")
        }
        return object : LorroviaInternalRequest(method, request.url, Response.Listener { listener.onSuccess(it) }, Response.ErrorListener { error ->
            listener.onFailure(object : LorroviaHttpResponse {
                override val statusCode = error.networkResponse?.statusCode ?: 0
                override val headers = error.networkResponse?.headers.orEmpty()
                override val body = error.networkResponse?.data?.toString(Charsets.UTF_8).orEmpty()
                override val error = error.message ?: error.toString()
            })
        }) {
            override fun getHeaders() = request.headers
            override fun getBody() = request.body?.toByteArray()
            override fun getBodyContentType() = "application/json; charset=utf-8"
        }
    }
}

/** The SDK's server address and the headers that name the app to it. */
class HttpRequestHelper(private val environment: Environment, private val appId: String?) {
    val baseUrl: String get() = System.getProperty("shop.api.url", "http://127.0.0.1/") + "lorrovia/"

    val headers: Map<String, String>
        get() = mapOf("app-name" to environment.appName, "app-version" to environment.appVersion, "app-id" to appId.orEmpty())
}
