// Stand-in for Compose foundation's prepared text field selection (internal; shrunk to d2.r0_2):
// the text [g], the selection [f] (start in the high 32 bits, end in the low ones) and the offsets
// a delete command reaches from the cursor: the line end [b], the line start [c], the end of the
// next word [d], the start of the previous word [e] (null where there is none).
package d2

import androidx.compose.ui.text.AnnotatedString
import java.text.BreakIterator

@Suppress("ClassName")
class r0_2(@JvmField val g: AnnotatedString, @JvmField val f: Long) {
    private val cursor: Int get() = (f and 0xffffffffL).toInt()

    fun b(): Int? = g.text.indexOf('\n', cursor).let { if (it < 0) g.text.length else it }

    fun c(): Int? = g.text.lastIndexOf('\n', cursor - 1) + 1

    fun d(): Int? = words().following(cursor.coerceAtMost(g.text.length)).takeIf { it != BreakIterator.DONE }

    fun e(): Int? = if (cursor <= 0) null else words().preceding(cursor).takeIf { it != BreakIterator.DONE }

    private fun words(): BreakIterator = BreakIterator.getWordInstance().apply { setText(g.text) }
}
