// Stand-in: kotlin.text's indent functions under the shrinker's name (pw0.r_2), as the stories'
// mapping (joinToIndentedBlock) calls them; it hands on to the Kotlin library.
package pw0

object r_2 {
    /** Each line of [text] indented by four spaces (kotlin.text.prependIndent with its default). */
    @JvmStatic
    fun k(text: String): String = text.prependIndent()
}
