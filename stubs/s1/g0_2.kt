// Stand-in for Compose foundation's text break helpers (internal; shrunk to s1.g0_2): the emoji
// aware break finder when emoji support is loaded (it is not here, so [o] gives none) and the next
// character break after an offset.
package s1

import java.text.BreakIterator

@Suppress("ClassName")
object g0_2 {
    /** Finds the start of the character cluster before an offset. */
    interface PrecedingBreak {
        fun b(text: String, offset: Int): Int
    }

    @JvmStatic
    fun o(): PrecedingBreak? = null

    /** The offset after the character cluster at [index], or -1 at the end of [text]. */
    @JvmStatic
    fun k(index: Int, text: String): Int {
        val iterator = BreakIterator.getCharacterInstance().apply { setText(text) }
        return iterator.following(index.coerceIn(0, text.length)).let { if (it == BreakIterator.DONE) -1 else it }
    }

    /** A float rounded to the nearest int (app/util/UiMath.kt's layout size). */
    @JvmStatic
    fun i(value: Float): Int = Math.round(value)
}
