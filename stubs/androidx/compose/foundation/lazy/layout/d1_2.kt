package androidx.compose.foundation.lazy.layout

/**
 * Stand-in for Compose foundation's shrunk key-to-index map of a lazy layout's nearest items
 * (NearestRangeKeyIndexMap, internal to the library): the keys of the items in [range] that
 * [content] gives, and each key's index.
 */
class d1_2(range: IntRange, content: n1.g_2) {
    private val indices = HashMap<Any?, Int>()

    init {
        for (index in range) {
            if (index >= content.keys.size) break
            indices[content.keys[index]] = index
        }
    }

    fun indexOf(key: Any?): Int = indices[key] ?: -1
}
