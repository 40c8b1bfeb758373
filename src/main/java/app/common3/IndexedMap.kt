package app.common3

import java.util.TreeMap

/** Items keyed by a start index and an end index: each start's bucket maps the ends it reaches to an item. */
class IndexedMap<T> {
    val buckets: MutableMap<Int, TreeMap<Int, T>> = HashMap()
}
