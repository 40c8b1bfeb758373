@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package tt

/**
 * Stand-in for the Kotlin standard library's result check under the shrinker's name (kotlin.ResultKt
 * .throwOnFailure): a compiled coroutine resumed with a failed result throws its exception.
 */
object g_2 {
    @JvmStatic
    fun k(result: Any?) {
        when (result) {
            is Result.Failure -> throw result.exception
            is Result<*> -> result.getOrThrow()
        }
    }
}
