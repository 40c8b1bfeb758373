// Part of the backend stand-in (ApiServer): the setting that points the base URLs the code names
// at this machine. While the system property shop.api.url is set (ApiServer.start sets it), every
// request of the app's HTTP clients goes to that address instead, path and query kept, with the
// host it named in X-Forwarded-Host (and the characters that the server's URI parser refuses in a
// query escaped); unset, requests pass unchanged. The pages that a web view posts to are pointed
// the same way (local).
package server

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

object LocalApiInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val base = System.getProperty(ApiServer.SETTING)?.toHttpUrlOrNull() ?: return chain.proceed(request)
        val url = request.url
        if (url.host == base.host && url.port == base.port) return chain.proceed(request)
        // The JDK's HTTP server refuses a request line with characters that a URI may not hold, which
        // OkHttp leaves unescaped in a query (the JSON of an encoded query parameter): escape them.
        val query = url.encodedQuery?.replace(Regex("[{}|\\\\^`\\[\\]]")) { "%%%02X".format(it.value[0].code) }
        val local = url.newBuilder().scheme(base.scheme).host(base.host).port(base.port).encodedQuery(query).build()
        return chain.proceed(request.newBuilder().url(local).header("X-Forwarded-Host", url.host).build())
    }

    /** A page's address that a web view opens, pointed the same way (path and query kept); unset, it is unchanged. */
    fun local(address: String): String {
        val base = System.getProperty(ApiServer.SETTING)?.toHttpUrlOrNull() ?: return address
        return address.toHttpUrlOrNull()?.newBuilder()?.scheme(base.scheme)?.host(base.host)?.port(base.port)?.build()?.toString() ?: address
    }
}
