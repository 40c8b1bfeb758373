package app.text

object StringUtils {
    /** Whether [text] contains [part], ignoring case when asked. */
    @JvmStatic
    fun hasText(text: String, part: String, ignoreCase: Boolean): Boolean = text.contains(part, ignoreCase)

    /** Whether [text] is null, empty or only blanks. */
    @JvmStatic
    fun isBlankText(text: CharSequence?): Boolean = text.isNullOrBlank()
}
