// Stand-in: kotlin.text's JVM string functions under the shrinker's names (pw0.x_2), as the stories
// cache task and the MasterPass phone lookup call them; each hands on to the Kotlin library.
package pw0

object x_2 {
    /** Whether [text] ends with [suffix] (kotlin.text.endsWith). */
    @JvmStatic
    fun y(text: String?, suffix: String?, ignoreCase: Boolean): Boolean =
        text != null && suffix != null && text.endsWith(suffix, ignoreCase)
}
