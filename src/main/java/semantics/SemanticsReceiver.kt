package semantics

/** Receives the semantic values of a node (for accessibility and tests), by key. */
class SemanticsReceiver {
    val values = HashMap<String, Any?>()

    fun set(key: String, value: Any?) {
        values[key] = value
    }
}
