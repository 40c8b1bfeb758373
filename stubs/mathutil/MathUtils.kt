// Stand-in for the clamping helpers of the Compose/AndroidX utilities under the shrinker's name, as
// app.editor.MultiActionHandler and CursorAnchorInfoUpdater call them.
package mathutil

object MathUtils {
    /** [value] held within [min]..[max]. */
    @JvmStatic
    fun clampInt(value: Int, min: Int, max: Int): Int = if (value < min) min else if (value > max) max else value

    /** [value] held within [min]..[max]. */
    @JvmStatic
    fun clampFloat(value: Float, min: Float, max: Float): Float = if (value < min) min else if (value > max) max else value
}
