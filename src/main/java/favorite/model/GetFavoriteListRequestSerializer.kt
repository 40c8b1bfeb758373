/*
 * Converts GetFavoriteListRequest to and from any kotlinx.serialization format as a structure of
 * four optional elements. The indexes 0 to 3 do three jobs: they fix the order of elements in the
 * descriptor, they pick the branch in deserialize and serialize, and they pick the slot in
 * GetFavoriteListRequest.cachedChildSerializers. Deserialize fills nullable locals and builds the
 * data class when the decoder reports the end. Serialize writes each property in order and skips
 * nulls unless the format encodes defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package favorite.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object GetFavoriteListRequestSerializer : GeneratedSerializer<GetFavoriteListRequest> {
    /**
     * Passing this lets the descriptor take element descriptors from childSerializers. The wire
     * name sortingOptions maps to the property sortItemList, so the keys differ from the Kotlin
     * names here.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.favorite.data.model.favorite.GetFavoriteListRequest", this, 4).apply {
        addElement("size", isOptional = true)
        addElement("page", isOptional = true)
        addElement("sortingOptions", isOptional = true)
        addElement("searchText", isOptional = true)
    }

    /**
     * Order must match the addElement calls. Slot 2 of the cache must stay non-null, or the !!
     * throws.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer().nullable,
        Int.serializer().nullable,
        (GetFavoriteListRequest.cachedChildSerializers[2]!!.value as KSerializer<List<FavoriteListSortItemDto>>).nullable,
        String.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): GetFavoriteListRequest {
        // Every element is optional, so a key absent from the input leaves its local, and the
        // built property, null.
        var local0: Int? = null
        var local1: Int? = null
        var local2: List<FavoriteListSortItemDto>? = null
        var local3: String? = null
        val beginStructure = decoder.beginStructure(descriptor)
        val cachedChildSerializers = GetFavoriteListRequest.cachedChildSerializers
        var shouldContinue = true
        while (shouldContinue) {
            val index = beginStructure.decodeElementIndex(descriptor)
            // -1 is the decoder's end-of-structure signal, and it is the only way the loop ends.
            if (index == -1) {
                shouldContinue = false
                continue
            }
            // Indexes come from the descriptor, so anything above 3 throws UnknownFieldException.
            when (index) {
                0 -> local0 = beginStructure.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), local0)
                1 -> local1 = beginStructure.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), local1)
                2 -> local2 = beginStructure.decodeNullableSerializableElement(descriptor, 2, cachedChildSerializers[2]!!.value as KSerializer<List<FavoriteListSortItemDto>>, local2)
                3 -> local3 = beginStructure.decodeNullableSerializableElement(descriptor, 3, String.serializer(), local3)
                else -> throw UnknownFieldException(index)
            }
        }
        // Must follow the loop so the format can close the structure.
        beginStructure.endStructure(descriptor)
        return GetFavoriteListRequest(local0, local1, local2, local3)
    }

    override fun serialize(encoder: Encoder, value: GetFavoriteListRequest) {
        val self = value
        val beginStructure = encoder.beginStructure(descriptor)
        // A null property is written only when shouldEncodeElementDefault is true. For example,
        // size = null and page = 2, with a format that omits defaults, write only page.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || self.size != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 0, Int.serializer(), self.size)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || self.page != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 1, Int.serializer(), self.page)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || self.sortItemList != null) {
            beginStructure.encodeNullableSerializableElement(
                descriptor, 2, GetFavoriteListRequest.cachedChildSerializers[2]!!.value as KSerializer<List<FavoriteListSortItemDto>>,
                self.sortItemList
            )
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || self.searchText != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 3, String.serializer(), self.searchText)
        }
        beginStructure.endStructure(descriptor)
    }
}
