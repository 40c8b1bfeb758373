// Stand-in for Compose UI graphics' conversion of an android RectF to a Compose rect
// (RectF.toComposeRect) under the shrinker's name, as the merged lambda
// app.checkout.address.DispatchingLambda (kind 7) tests two bounds against each other.
package app.graphics

import android.graphics.RectF
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.toComposeRect

object RectConversions {
    @JvmStatic
    fun toBounds(rect: RectF): Bounds = Bounds(rect.toComposeRect())

    /** A Compose rect as the lambda reads it: its sides, whether it overlaps another, and its packed center. */
    class Bounds(@JvmField val rect: Rect) {
        val left: Float get() = rect.left
        val top: Float get() = rect.top
        val right: Float get() = rect.right
        val bottom: Float get() = rect.bottom

        fun overlaps(other: Bounds): Boolean = rect.overlaps(other.rect)

        /** The center, x's float bits in the high 32 bits and y's in the low 32. */
        fun center(): Long {
            val center = rect.center
            return (center.x.toRawBits().toLong() shl 32) or (center.y.toRawBits().toLong() and 0xffffffffL)
        }
    }
}
