/*
 * Pairs an ImageVector with an int of config flags to form a value key. Two entries are equal when
 * both the vector and the flags match, and both are folded into the hash with multiplier 31.
 */
package app.di4

import androidx.compose.ui.graphics.vector.ImageVector

class ImageVectorEntry(
    val imageVector: ImageVector,
    val configFlags: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageVectorEntry) return false

        if (imageVector != other.imageVector) return false
        // Flags are compared as plain ints, so the same vector with different flags gives distinct
        // entries.
        return configFlags == other.configFlags
    }

    override fun hashCode(): Int {
        var result = imageVector.hashCode()
        result = 31 * result + configFlags.hashCode()
        return result
    }

    override fun toString(): String =
        "ImageVectorEntry(imageVector=$imageVector, configFlags=$configFlags)"
}
