/*
 * Describes one comment filter with an optional title, name, numeric type and item list, each
 * defaulting to null; CommentFiltersDtoSerializer reads and writes it.
 */
package app.review

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = CommentFiltersDtoSerializer::class)
data class CommentFiltersDto(
    @JvmField
    val title: String? = null,
    @JvmField
    val filterName: String? = null,
    @JvmField
    val filterType: Int? = null,
    @JvmField
    val filterItem: List<*>? = null
) {
    companion object {
        /**
         * Indexed by element position. Only slot 3, filterItem, needs a list serializer, which is
         * built once on first use; the serializer reads that slot with !!, so it must stay
         * non-null.
         */
        @JvmField
        val serializers: Array<Lazy<*>?> = arrayOf(
            null,
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(CommentSubFilterDto.serializer()) }
        )
    }
}
