// media3's Assertions under the shrinker's name (the player's decompiled parts and
// app/core/AppHelpers.kt): j is checkState, k checkNotNull.
@file:Suppress("ClassName")

package w6

object a {
    @JvmStatic
    fun j(expression: Boolean) {
        check(expression)
    }

    @JvmStatic
    fun <T> k(reference: T?): T = checkNotNull(reference)
}
