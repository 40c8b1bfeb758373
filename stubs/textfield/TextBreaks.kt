package textfield

import java.text.BreakIterator

/** Stand-in for Compose foundation's internal character-break helpers of the selection adjustment. */
object TextBreaks {
    /** The character break after [offset] in [text], or its length. */
    fun following(offset: Int, text: String): Int {
        val breaks = BreakIterator.getCharacterInstance().apply { setText(text) }
        val next = breaks.following(offset)
        return if (next == BreakIterator.DONE) text.length else next
    }

    /** The character break before [offset] in [text], or 0. */
    fun preceding(offset: Int, text: String): Int {
        val breaks = BreakIterator.getCharacterInstance().apply { setText(text) }
        val previous = breaks.preceding(offset)
        return if (previous == BreakIterator.DONE) 0 else previous
    }
}
