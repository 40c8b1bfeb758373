package app.regex

import app.immutable.ReadOnlyMap

/**
 * The read-only map that [ReadOnlyMap] expects every instance to be: its entries are those of
 * [backing], and [entryCount] is their number.
 */
internal class ReadOnlyMapImpl<K, V>(internal val backing: Map<K, V>) : ReadOnlyMap<K, V>() {
    val entryCount: Int
        get() = backing.size

    override fun containsKey(key: K): Boolean = backing.containsKey(key)

    override fun get(key: K): V? = backing[key]
}
