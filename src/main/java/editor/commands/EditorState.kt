package editor.commands

import text.SpanPacking
import text.TextSpan
import textbuffer.TextBuffer

/** The text being edited with its selection and the range being composed, if any. */
class EditorState(text: String, @JvmField var selectionStart: Int, @JvmField var selectionEnd: Int) {
    @JvmField val buffer = TextBuffer(text)
    @JvmField var compositionStart: Int = -1
    @JvmField var compositionEnd: Int = -1

    /** Selects start to end (start before end). */
    fun setSelection(start: Int, end: Int) {
        selectionStart = start
        selectionEnd = end
    }

    /** Marks start to end as the range being composed (start before end). */
    fun setComposition(start: Int, end: Int) {
        compositionStart = start
        compositionEnd = end
    }

    /** The range being composed, or null when there is none. */
    fun composition(): TextSpan? =
        if (compositionStart < 0) null else TextSpan(SpanPacking.pack(compositionStart, compositionEnd))
}
