// Stand-in for an image library's memory cache (app.dispatch7.DispatchTask kind 14 clears it).
package app.cache

class MemoryCache {
    private val entries = LinkedHashMap<Any, Any?>()

    operator fun get(key: Any): Any? = entries[key]

    operator fun set(key: Any, value: Any?) {
        entries[key] = value
    }

    fun clear() {
        entries.clear()
    }
}
