/*
 * Describes an image as raw bytes with width, height and rotation. Equality, hashing and text
 * output use the array's contents, not its identity.
 */
package inputimage

import app.util.ViewAnalyticsUtils

class FromByteArray(
    val byteArray: ByteArray,
    val width: Int,
    val height: Int,
    val rotationDegrees: Int
) : ViewAnalyticsUtils() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other gives a null class, which never equals javaClass, so this returns false.
        if (other?.javaClass != javaClass) return false

        other as FromByteArray

        // contentEquals compares byte by byte, so two separate arrays with the same bytes count as
        // equal.
        if (!byteArray.contentEquals(other.byteArray)) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (rotationDegrees != other.rotationDegrees) return false

        return true
    }

    override fun hashCode(): Int {
        var result = byteArray.contentHashCode()
        // Folds each field in with factor 31; for example, width 640, height 480 and rotation 90
        // give ((h·31+640)·31+480)·31+90, where h is the array's content hash.
        result = 31 * result + width
        result = 31 * result + height
        result = 31 * result + rotationDegrees
        return result
    }

    override fun toString(): String {
        // contentToString lists every byte, so the string grows with the image size.
        return "FromByteArray(byteArray=${byteArray.contentToString()}, width=$width, height=$height, rotationDegrees=$rotationDegrees)"
    }

}
