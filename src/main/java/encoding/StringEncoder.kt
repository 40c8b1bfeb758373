package encoding

import java.net.URLEncoder

/**
 * Encodes a request's JSON for a query parameter that the services send as it is (encoded = true),
 * so its braces, quotes and spaces reach the server escaped.
 */
object StringEncoder {
    fun encode(value: String): String = URLEncoder.encode(value, "UTF-8")
}
