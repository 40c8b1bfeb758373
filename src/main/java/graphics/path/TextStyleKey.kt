/*
 * Value key describing a styled text run. Equality and hash cover the nine constructor fields,
 * while each instance also takes a serial from a shared counter that plays no part in equality.
 */
package graphics.path

import app.support.AppUtils

class TextStyleKey(
    val text: String,
    val letterSpacing: Float,
    val lineHeight: Float,
    val ascent: Float,
    val descent: Float,
    val shape: VectorPathGroup,
    val color: Long,
    val maxLines: Int,
    val bold: Boolean,
) {
    val serial: Int
        init {
            // Reading and bumping the counter inside synchronized on the shared lock keeps
            // concurrent constructions from taking the same value.
            synchronized(lock) {
                serial = nextSerial++
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        else if (other !is TextStyleKey) return false
        else if (text != other.text) return false
        else if (letterSpacing.compareTo(other.letterSpacing) != 0) return false
        else if (lineHeight.compareTo(other.lineHeight) != 0) return false
        else if (ascent != other.ascent) return false
        else if (descent != other.descent) return false
        else if (shape != other.shape) return false
        else if (color != other.color) return false
        else if (maxLines != other.maxLines) return false
        else if (bold != other.bold) return false
        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = result * 31 + letterSpacing.hashCode()
        result = result * 31 + lineHeight.hashCode()
        result = result * 31 + ascent.hashCode()
        result = result * 31 + descent.hashCode()
        // The shape's hash includes its children list, so this key's hash follows that list's
        // current contents.
        result = result * 31 + shape.hashCode()
        result = result * 31 + color.hashCode()
        result = result * 31 + maxLines
        result = result * 31 + bold.hashCode()
        return result
    }

    companion object {

        val lock = AppUtils(26)

        var nextSerial = 0
    }
}
