package collection

/** A map from objects to ints (a read's token per value read). */
class ObjectIntMap {
    private val values = HashMap<Any?, Int>()

    operator fun set(key: Any?, value: Int) {
        values[key] = value
    }

    operator fun get(key: Any?): Int = values[key] ?: -1

    val size: Int get() = values.size
}
