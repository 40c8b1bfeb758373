package util

object StateChecks {
    /** Throws IllegalStateException with [message] unless [condition] holds. */
    @JvmStatic
    fun check(message: String, condition: Boolean) {
        if (!condition) throw IllegalStateException(message)
    }
}
