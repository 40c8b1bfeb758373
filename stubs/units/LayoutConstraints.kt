// Stand-in for Compose UI's packed layout constraints (androidx.compose.ui.unit.Constraints) under
// the shrinker's name, as the merged handler app.editor.MultiActionHandler (kind 6) reads and copies
// them: a Long that packs the minimum and maximum width and height, read through static helpers.
package units

import androidx.compose.ui.unit.Constraints

/**
 * Constraints packed into [value], 16 bits each: min width, max width, min height, max height
 * (high to low). A maximum of 0xFFFF stands for an unbounded side.
 */
class LayoutConstraints(@JvmField val value: Long) {

    /** The same constraints as Compose reads them. */
    fun toConstraints(): Constraints = Constraints(
        minWidth(value),
        maxWidth(value),
        minHeight(value),
        maxHeight(value),
    )

    companion object {
        private const val UNBOUNDED = 0xFFFF

        @JvmStatic
        fun minWidth(value: Long): Int = (value ushr 48).toInt() and 0xFFFF

        @JvmStatic
        fun maxWidth(value: Long): Int = side(value ushr 32)

        @JvmStatic
        fun minHeight(value: Long): Int = (value ushr 16).toInt() and 0xFFFF

        @JvmStatic
        fun maxHeight(value: Long): Int = side(value)

        private fun side(bits: Long): Int {
            val side = bits.toInt() and 0xFFFF
            return if (side == UNBOUNDED) Constraints.Infinity else side
        }

        private fun pack(side: Int): Long = (if (side == Constraints.Infinity) UNBOUNDED else side.coerceIn(0, UNBOUNDED - 1)).toLong()

        /**
         * A copy of the constraints [value] with the given sides; a side whose bit is set in
         * [mask] (1 min width, 2 max width, 4 min height, 8 max height) keeps the one of [value].
         */
        @JvmStatic
        fun create(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int, value: Long): LayoutConstraints {
            val minW = if (mask and 1 != 0) minWidth(value) else minWidth
            val maxW = if (mask and 2 != 0) maxWidth(value) else maxWidth
            val minH = if (mask and 4 != 0) minHeight(value) else minHeight
            val maxH = if (mask and 8 != 0) maxHeight(value) else maxHeight
            return LayoutConstraints((pack(minW) shl 48) or (pack(maxW) shl 32) or (pack(minH) shl 16) or pack(maxH))
        }
    }
}
