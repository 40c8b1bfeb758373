// Stand-in: kotlin.text's string functions under the shrinker's names (pw0.q_2), as the stories'
// vertical feed mapping, feed binder, the share event and the currency filter call them; each hands on to the Kotlin library.
package pw0

object q_2 {
    /** The text without its leading and trailing whitespace (kotlin.text.trim). */
    @JvmStatic
    fun m0(text: CharSequence): CharSequence = text.trim()

    /** Whether the text is empty or only whitespace (kotlin.text.isBlank). */
    @JvmStatic
    fun O(text: CharSequence): Boolean = text.isBlank()

    /** The text before the first [delimiter], or [missingDelimiterValue] without one (kotlin.text.substringBefore). */
    @JvmStatic
    fun j0(delimiter: Char, text: String, missingDelimiterValue: String): String = text.substringBefore(delimiter, missingDelimiterValue)

    /** The text before the first [delimiter], or the whole text without one (kotlin.text.substringBefore). */
    @JvmStatic
    fun i0(text: String, delimiter: String): String = text.substringBefore(delimiter)

    /** The last [n] characters of the text, or all of a shorter text (kotlin.text.takeLast). */
    @JvmStatic
    fun l0(n: Int, text: String): String = text.takeLast(n)

    /** Whether the text holds [other], ignoring case when asked (kotlin.text.contains). */
    @JvmStatic
    fun C(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)
}
