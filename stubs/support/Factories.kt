// Stand-in for the object-cache factory of the Huawei AppGallery Connect network SDK (not served):
// a map of up to [capacity] objects made by [source].
package support

object Factories {
    fun create(capacity: Int, source: Any): Any = object : LinkedHashMap<Any, Any>(capacity, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Any, Any>?) = size > capacity
    }
}
