/*
 * Supplies map subclasses with Map-contract equality, hashing, string form and value search, all
 * derived from the entries view; entries, keys, values and size are read from the implementation
 * class, so a subclass still has to provide get and containsKey.
 */
package app.immutable

import app.regex.GroupCollection
import app.regex.ReadOnlyMapImpl
import app.regex.ReadOnlyMapView

// Every instance is expected to be a ReadOnlyMapImpl; the views and the size are taken from it.
internal abstract class ReadOnlyMap<K, V> : Map<K, V> {
    /**
     * Linear scan over all entries comparing with ==, so a null argument matches any entry whose
     * value is null.
     */
    override fun containsValue(value: V): Boolean = entries.any { it.value == value }

    @Suppress("UNCHECKED_CAST")
    final override val entries: Set<Map.Entry<K, V>>
        get() = ReadOnlyMapView(this as ReadOnlyMapImpl<K, V>, 0) as Set<Map.Entry<K, V>>

    @Suppress("UNCHECKED_CAST")
    final override val keys: Set<K>
        get() = ReadOnlyMapView(this as ReadOnlyMapImpl<K, V>, 1) as Set<K>

    @Suppress("UNCHECKED_CAST")
    final override val values: Collection<V>
        get() = GroupCollection(this as ReadOnlyMapImpl<K, V>, 0) as Collection<V>

    final override val size: Int
        get() = (this as ReadOnlyMapImpl<K, V>).entryCount

    final override fun isEmpty(): Boolean = size == 0

    final override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Map<*, *>) return false
        if (size != other.size) return false
        // Sizes are equal, so if every entry of the other map is found here the two maps hold the
        // same pairs.
        return other.entries.all { containsEntry(it) }
    }

    final override fun hashCode(): Int {
        return entries.hashCode()
    }

    final override fun toString(): String {
        // Prints in the usual map form, e.g. {a=1, b=2}.
        return entries.joinToString(", ", "{", "}") { (key, value) ->
            "$key=$value"
        }
    }

    // A null value only matches when the key is actually present.
    @Suppress("UNCHECKED_CAST")
    private fun containsEntry(entry: Map.Entry<*, *>?): Boolean {
        if (entry == null) return false
        val key = entry.key as K
        val value = entry.value
        val ourValue = get(key)
        return value == ourValue && (ourValue != null || containsKey(key))
    }
}
