package textbuffer

/** The text being edited, changed in place by the editor's commands. */
class TextBuffer(text: String) {
    private val builder = StringBuilder(text)

    fun length(): Int = builder.length

    fun replace(start: Int, end: Int, text: String) {
        builder.replace(start, end, text)
    }

    override fun toString(): String = builder.toString()
}
