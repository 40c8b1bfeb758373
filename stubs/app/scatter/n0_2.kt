package app.scatter

/**
 * Stand-in for androidx.collection's MutableScatterMap under its shrunk name, as the Compose
 * runtime's MultiValueMap holds it: a key maps to one value or to a list of values.
 */
class n0_2 {
    private val entries = HashMap<Any?, Any?>()

    /** The value stored under [key], or null. */
    fun g(key: Any?): Any? = entries[key]
}
