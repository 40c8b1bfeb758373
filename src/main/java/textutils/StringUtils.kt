package textutils

/** Text checks the payment SDK's forms make. */
object StringUtils {
    /** Whether [text] starts with [prefix]; a null text has no prefix. */
    fun hasPrefix(prefix: String, text: CharSequence?): Boolean = text?.startsWith(prefix) == true
}
