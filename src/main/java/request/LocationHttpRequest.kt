package request

/** A request of the location kit's HTTP client: its address, method and body. */
class LocationHttpRequest(val url: String, val method: String = "GET", val body: ByteArray? = null)
