/*
 * FilterPage pairs a required pageId with an optional list of UserFilter entries, any of which may
 * be null. It is serialized through FilterPageSerializer, which takes the list serializer from the
 * companion's serializers array by element index. Equality and hashing cover both properties, and
 * the two lists are compared element by element.
 */
package beltatia

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable

@Serializable(with = FilterPageSerializer::class)
class FilterPage(
    @SerialName("pageId")
    val pageId: String,
    @SerialName("userFilters")
    val userFilters: List<UserFilter?>? = null
) {
    companion object {
        // Lazily built child serializers by element index; pageId needs none
        val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(UserFilter.serializer().nullable) }
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterPage) return false

        if (pageId != other.pageId) return false
        if (userFilters != other.userFilters) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pageId.hashCode()
        result = 31 * result + (userFilters?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FilterPage(pageId=$pageId, userFilters=$userFilters)"
    }
}
