package locationnet

/** A location request's headers, read by name. */
class RequestHeaders(private val values: Map<String, String> = emptyMap()) {
    fun header(name: String): String? = values[name]
}
