// Stand-in for a library's font description under the shrinker's name, as
// compose.graphics.CallbackDispatcher (kind 4) passes it with a loaded typeface: the Typeface style
// (Typeface.NORMAL, BOLD, ITALIC or BOLD_ITALIC) the label is drawn in.
package typography

class FontSpec(@JvmField val style: Int)
