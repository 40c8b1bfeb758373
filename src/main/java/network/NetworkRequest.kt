package network

/**
 * A request of the network queue: its cache key, the markers of its way through the queue, and
 * who hears that it completed (guarded by lock).
 */
open class NetworkRequest(@JvmField val url: String) {
    @JvmField val lock = Any()
    @JvmField var completeListener: Any? = null
    @JvmField val markers: MutableList<String> = ArrayList()

    open val cacheKey: String get() = url

    fun addMarker(marker: String) {
        markers.add(marker)
    }
}
