/*
 * Holds optional group styling (a list of unseen border colors, an unseen text color, a badge
 * style and focal data) as a serializable class with value-based equals, hashCode, copy and
 * toString.
 */
package app.peltedor.model

import kotlinx.serialization.Serializable

@Serializable
class GroupStyle(
    val borderUnseenColors: List<Color2>? = null,
    val textUnseenColor: Color2? = null,
    val badge: PeltedorGroupBadgeStyle? = null,
    val focal: FocalData? = FocalData(),
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupStyle) return false
        if (borderUnseenColors != other.borderUnseenColors) return false
        if (textUnseenColor != other.textUnseenColor) return false
        if (badge != other.badge) return false
        if (focal != other.focal) return false

        return true
    }

    /**
     * Nullable properties use Kotlin's nullable hashCode, so a null property adds 0 before the
     * next multiply by 31.
     */
    override fun hashCode(): Int {
        var result = borderUnseenColors.hashCode()
        result = 31 * result + textUnseenColor.hashCode()
        result = 31 * result + badge.hashCode()
        result = 31 * result + focal.hashCode()
        return result
    }

    /**
     * The new instance shares the same list and objects with this one; nothing inside is
     * duplicated.
     */
    fun copy(): GroupStyle = GroupStyle(borderUnseenColors, textUnseenColor, badge, focal)

    override fun toString(): String {
        return "PeltedorGroupStyle(borderUnseenColors=$borderUnseenColors, textUnseenColor=$textUnseenColor, badge=$badge, focal=$focal)"
    }
}
