/*
 * Immutable result of a network call, holding the optional body and headers, the HTTP status and
 * the Cache-Control max-age in milliseconds.
 */
package app.datasource

data class HTTPResponse(
    val response: String?,
    val header: Map<String?, String?>?,
    val status: Int,
    val cacheControlMaxAge: Long?
) {
    override fun toString(): String {
        return "HTTPResponse(response=$response, header=$header, status=$status, cacheControlMaxAge=$cacheControlMaxAge)"
    }
}
