/*
 * Request body with a collection id, a flag for removing all items and a list of OptionDto, read
 * and written by RemoveOptionsFromCollectionRequestSerializer.
 */
package favorite.collection.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = RemoveOptionsFromCollectionRequestSerializer::class)
data class RemoveOptionsFromCollectionRequest internal constructor(
    val collectionId: String? = null,
    val isAllItemsRemoved: Boolean? = null,
    val optionIdList: List<OptionDto>? = null
) {
    /**
     * Index 2 holds the OptionDto list serializer, which the custom serializer casts and reuses
     * for both reading and writing.
     */
    companion object {
        // lazily built serializers of the elements that need one, by element index
        val childSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf<Lazy<KSerializer<*>>?>(
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(OptionDto.serializer()) }
        )
    }
}
