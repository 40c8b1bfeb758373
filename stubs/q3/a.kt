// Stand-in for Compose's precondition helper under the shrinker's name: a fails with the message as
// an IllegalArgumentException (app/util/UiMath.kt's least squares fit).
@file:Suppress("ClassName")

package q3

object a {
    @JvmStatic
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
