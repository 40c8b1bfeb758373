package app.codec2

/** Number helpers of the mappers and screens: a count read as an Int, a missing one as 0. */
object IntParser {
    /** [value] as an Int, null when it is missing. */
    @JvmStatic
    fun toInt(value: Number?): Int? = value?.toInt()

    /** [value], or 0 when it is missing. */
    @JvmStatic
    fun orZero(value: Int?): Int = value ?: 0

    /** Puts [text] on the phone's clipboard (the cargo tracking number's copy button). */
    @JvmStatic
    fun copyToClipboard(context: android.content.Context, text: String) {
        val clipboard = context.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText(text, text))
    }
}
