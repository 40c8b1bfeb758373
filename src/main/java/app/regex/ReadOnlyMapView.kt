package app.regex

/**
 * Read-only set view of a [ReadOnlyMapImpl]: its entries (kind 0) or its keys (any other kind).
 */
internal class ReadOnlyMapView(private val map: ReadOnlyMapImpl<*, *>, private val kind: Int) : AbstractSet<Any?>() {
    override val size: Int
        get() = map.entryCount

    override fun contains(element: Any?): Boolean = when (kind) {
        0 -> element is Map.Entry<*, *> && map.backing.entries.any { it == element }
        else -> map.backing.keys.any { it == element }
    }

    override fun iterator(): Iterator<Any?> = when (kind) {
        0 -> map.backing.entries.iterator()
        else -> map.backing.keys.iterator()
    }
}
