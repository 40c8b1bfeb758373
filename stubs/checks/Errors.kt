// Stand-in for Compose's internal error helper (throwIllegalArgumentException, internal in the
// served library), as location.cache.FileCacheStore's scroll position rejects a negative index and
// app/theme/ColorTokens.java checks its fixed percent.
package checks

object Errors {
    @JvmStatic
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
