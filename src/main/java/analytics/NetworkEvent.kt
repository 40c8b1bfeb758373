package analytics

/**
 * A failed call as it is logged: the URL, request body, response body and headers, the HTTP code
 * and how long the call took, in milliseconds.
 */
data class NetworkEvent(
    val url: String,
    val body: String,
    val resp: String,
    val headers: String,
    val code: Int,
    val duration: String
)
