// Stand-in for Compose's internal error helper (throwIllegalArgumentException, internal in the
// served library), as location.cache.FileCacheStore's scroll position rejects a negative index.
package checks

object Errors {
    @JvmStatic
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
