/*
 * Models an image placeholder field such as "p_abc_image_2", carrying the parsed image number next
 * to the field text, with the base type fixed at 2. Equality and hashing both use the field text
 * and id, so equal objects hash equally.
 */
package app.placeholder

/**
 * Görseller için özelleşmiş alan.
 */
public class ImageProductField(
    /** Alan placeholder string'i: "p_abc_image_2" */
    field: String,
    /** Görsel numarası: "p_abc_image_2" için 2 */
    @JvmField public val id: Int,
) : ProductField(field, 2) {

    override val field: String = field

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A plain ProductField with the same text never equals this object, because this type
        // check fails for it.
        if (other !is ImageProductField) return false
        if (field != other.field) return false
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        var result = field.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String {
        return buildString {
            append("ImageProductField(field=")
            append(field)
            append(", id=")
            append(id)
            append(')')
        }
    }

}
