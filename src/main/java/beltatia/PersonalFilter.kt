/*
 * Represents a personal filter as ten nullable fields, encoded and decoded through
 * PersonalFilterSerializer. The companion's serializers array mirrors the descriptor's ten
 * indices. Only index 2, the list of nullable Filter values, has a lazily built serializer, and
 * the serializer reads that slot by position. The serializer also passes constructor arguments by
 * position, so field order here has to match its indices.
 */
package beltatia

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable

@Serializable(with = PersonalFilterSerializer::class)
data class PersonalFilter(
    val categoryId: Long? = null,
    val createDate: String? = null,
    val filters: List<Filter?>? = null,
    val imageUrl: String? = null,
    val isOutlet: Boolean? = null,
    val personalFilterName: String? = null,
    val productGroupGenderId: ProductGroupGenderId? = null,
    val searchText: String? = null,
    val treeId: Long? = null,
    val urlPath: String? = null,
) {
    companion object {
        // Lazily created element serializers, indexed like the descriptor's elements
        @JvmField
        val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(Filter.serializer().nullable) },
            null,
            null,
            null,
            null,
            null,
            null,
            null
        )
    }
}
