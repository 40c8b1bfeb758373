// Stand-in for the MasterPass Türkiye SDK's number parsing of its answers' raw values: a missing or
// unreadable value counts as 0.
package parse

object ValueParser {
    @JvmStatic
    fun toLong(text: String?): Long = text?.trim()?.toLongOrNull() ?: 0L
}
