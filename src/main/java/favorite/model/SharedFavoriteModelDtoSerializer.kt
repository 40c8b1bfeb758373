/*
 * Converts SharedFavoriteModelDto to and from a structure of three optional elements. These are an
 * integer count, a list of strings named optionIds on the wire, and a list of
 * SharedFavoriteItemDto. Both list serializers come from
 * SharedFavoriteModelDto.cachedChildSerializers at the same index as the element. The descriptor
 * order, the when branches and the cache slots must therefore all line up. Deserialize accumulates
 * nullable locals until the end signal, and serialize writes non-null properties in descriptor
 * order.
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
object SharedFavoriteModelDtoSerializer : GeneratedSerializer<SharedFavoriteModelDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.favorite.data.model.favorite.SharedFavoriteModelDto", this, 3).apply {
        addElement("itemCount", isOptional = true)
        addElement("optionIds", isOptional = true)
        addElement("items", isOptional = true)
    }

    /**
     * The !! on slots 1 and 2 throws if those cache entries are null. The casts are unchecked
     * because the cache is typed with a star projection.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer().nullable,
        (SharedFavoriteModelDto.cachedChildSerializers[1]!!.value as KSerializer<List<String>>).nullable,
        (SharedFavoriteModelDto.cachedChildSerializers[2]!!.value as KSerializer<List<SharedFavoriteItemDto>>).nullable
    )

    override fun deserialize(decoder: Decoder): SharedFavoriteModelDto {
        var local0: Int? = null
        var local1: List<String>? = null
        var local2: List<SharedFavoriteItemDto>? = null
        val beginStructure = decoder.beginStructure(descriptor)
        // Read once before the loop, so each list element reuses the lazily created serializers.
        val cachedChildSerializers = SharedFavoriteModelDto.cachedChildSerializers
        var shouldContinue = true
        while (shouldContinue) {
            val index = beginStructure.decodeElementIndex(descriptor)
            // -1 ends the structure. Missing keys leave their locals null, so an absent items key
            // gives items = null rather than an empty list.
            if (index == -1) {
                shouldContinue = false
                continue
            }
            // Indexes above 2 throw UnknownFieldException.
            when (index) {
                0 -> local0 = beginStructure.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), local0)
                1 -> local1 = beginStructure.decodeNullableSerializableElement(descriptor, 1, cachedChildSerializers[1]!!.value as KSerializer<List<String>>, local1)
                2 -> local2 = beginStructure.decodeNullableSerializableElement(descriptor, 2, cachedChildSerializers[2]!!.value as KSerializer<List<SharedFavoriteItemDto>>, local2)
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure after the end signal.
        beginStructure.endStructure(descriptor)
        return SharedFavoriteModelDto(local0, local1, local2)
    }

    override fun serialize(encoder: Encoder, value: SharedFavoriteModelDto) {
        val self = value
        val beginStructure = encoder.beginStructure(descriptor)
        // Null properties are skipped unless the format encodes defaults. For example, itemCount =
        // 3 with optionIdList and items null writes only itemCount.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || self.itemCount != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 0, Int.serializer(), self.itemCount)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || self.optionIdList != null) {
            beginStructure.encodeNullableSerializableElement(
                descriptor, 1, SharedFavoriteModelDto.cachedChildSerializers[1]!!.value as KSerializer<List<String>>, self.optionIdList
            )
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || self.items != null) {
            beginStructure.encodeNullableSerializableElement(
                descriptor, 2, SharedFavoriteModelDto.cachedChildSerializers[2]!!.value as KSerializer<List<SharedFavoriteItemDto>>, self.items
            )
        }
        beginStructure.endStructure(descriptor)
    }
}
