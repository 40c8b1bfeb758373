package util

object Checks {
    /** True when both are null or equal. */
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second
}
