package app.precheckout.home

import kotlinx.serialization.Serializable

/**
 * The model class representing the font settings of a text.
 **/
@Serializable(with = Font2Serializer::class)
class Font2(seen: Int, isBoldText: Boolean?, isNewText: Boolean?, isDiscounted: Boolean?) {
    /**
     * Bits 0x1, 0x2 and 0x4 map to isBoldText, isNewText and isDiscounted. An absent flag stays
     * null, never false.
     */
    val isBoldText: Boolean?
    val isNewText: Boolean?
    val isDiscounted: Boolean?
    init {
        if (0 == (seen and 0x1)) {
            this.isBoldText = null
        } else {
            this.isBoldText = isBoldText
        }
        if (0 == (seen and 0x2)) {
            this.isNewText = null
        } else {
            this.isNewText = isNewText
        }
        if (0 == (seen and 0x4)) {
            this.isDiscounted = null
        } else {
            this.isDiscounted = isDiscounted
        }
    }

    /**
     * null and false are different here, so an absent flag is not equal to an explicit false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Font2) return false

        if (isBoldText != other.isBoldText) return false
        if (isNewText != other.isNewText) return false
        if (isDiscounted != other.isDiscounted) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isBoldText?.hashCode() ?: 0
        result = 31 * result + (isNewText?.hashCode() ?: 0)
        result = 31 * result + (isDiscounted?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The printed label is "Font", not the class name, which matters when searching logs.
        return "Font(" +
                "isBoldText=$isBoldText, " +
                "isNewText=$isNewText, " +
                "isDiscounted=$isDiscounted" +
                ")"
    }
}
