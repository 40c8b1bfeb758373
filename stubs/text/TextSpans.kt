// Stand-in for Compose's TextRange packing under the shrinker's name: start in the high 32 bits,
// end in the low ones (app.editor.MultiActionHandler kind 0).
package text

object TextSpans {
    @JvmStatic
    fun pack(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)
}
