/*
 * Wraps a Bitmap as a ViewAnalyticsUtils value whose equality and hash depend only on the bitmap.
 */
package inputimage

import android.graphics.Bitmap
import app.util.ViewAnalyticsUtils

class FromBitmap(
    val bitmap: Bitmap
) : ViewAnalyticsUtils() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FromBitmap) return false

        if (bitmap != other.bitmap) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bitmap.hashCode()
        // Multiplying by 31 keeps equal bitmaps at equal hashes.
        result = 31 * result
            return result
    }

    override fun toString(): String {
        // Always prints rotationDegrees as 0, because the class stores no rotation.
        return "FromBitmap(bitmap=$bitmap, rotationDegrees=${0})"
    }

}
