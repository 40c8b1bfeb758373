/*
 * Filter model whose eight nullable fields, in constructor order, are the element indices 0 to 7
 * of FilterSerializer.
 */
package beltatia

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = FilterSerializer::class)
data class Filter(
    val displayOrder: Int? = null,
    val filterId: String? = null,
    val filterItems: List<FilterItem>? = null,
    val filterType: String? = null,
    val id: Long? = null,
    val instanceType: String? = null,
    val justSelected: Boolean? = null,
    val title: String? = null
) {
    /**
     * Entries line up with FilterSerializer's element indices, which read slot 2 with !!;
     * PUBLICATION lets racing threads each build the list serializer, but only one result is kept
     * and returned.
     */
    companion object {

        // Only the filterItems element needs a lazily created serializer
        val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                ListSerializer(FilterItem.serializer())
            },
            null,
            null,
            null,
            null,
            null
        )
    }
}
