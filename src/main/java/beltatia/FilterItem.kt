/*
 * FilterItem holds six optional, nullable properties of a filter entry and is encoded and decoded
 * by FilterItemSerializer instead of a plugin-built serializer. Equality, hashing and the text
 * form are written by hand over all six properties, so two items are equal only when every
 * property matches, with null matching only null.
 */
package beltatia

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = FilterItemSerializer::class)
class FilterItem(
    @SerialName("filterItemStatus")
    val filterItemStatus: String? = null,
    @SerialName("id")
    val id: Long? = null,
    @SerialName("instanceType")
    val instanceType: String? = null,
    @SerialName("quantity")
    val quantity: Int? = null,
    @SerialName("type")
    val type: String? = null,
    @SerialName("value")
    val value: Int? = null
) {
    companion object;

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterItem) return false

        if (filterItemStatus != other.filterItemStatus) return false
        if (id != other.id) return false
        if (instanceType != other.instanceType) return false
        if (quantity != other.quantity) return false
        if (type != other.type) return false
        if (value != other.value) return false

        return true
    }

    /**
     * Each property is folded in with the multiplier 31 and null counts as 0, so an item whose six
     * properties are all null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = filterItemStatus?.hashCode() ?: 0
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (instanceType?.hashCode() ?: 0)
        result = 31 * result + (quantity?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FilterItem(filterItemStatus=$filterItemStatus, id=$id, instanceType=$instanceType, " +
            "quantity=$quantity, type=$type, value=$value)"
    }
}
