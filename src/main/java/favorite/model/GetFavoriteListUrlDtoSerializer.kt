/*
 * Converts GetFavoriteListUrlDto to and from a structure of two optional string elements. The wire
 * name encodedFavoriteListUrl maps to the property encodedShareUrl, while favoriteListUrl keeps
 * its name. Deserialize loops over element indexes until the decoder signals the end, then builds
 * the DTO. Serialize writes each non-null string in descriptor order and omits nulls unless the
 * format encodes defaults.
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
object GetFavoriteListUrlDtoSerializer : GeneratedSerializer<GetFavoriteListUrlDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.favorite.data.model.favorite.GetFavoriteListUrlDto", this, 2).apply {
        addElement("favoriteListUrl", isOptional = true)
        addElement("encodedFavoriteListUrl", isOptional = true)
    }

    /**
     * Both entries are nullable string serializers, in the same order as the addElement calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): GetFavoriteListUrlDto {
        // Locals start null, so a missing key yields a null property.
        var local0: String? = null
        var local1: String? = null
        val beginStructure = decoder.beginStructure(descriptor)
        var shouldContinue = true
        while (shouldContinue) {
            val index = beginStructure.decodeElementIndex(descriptor)
            // -1 ends the loop. Indexes other than 0 and 1 throw UnknownFieldException.
            if (index == -1) {
                shouldContinue = false
                continue
            }
            when (index) {
                0 -> local0 = beginStructure.decodeNullableSerializableElement(descriptor, 0, String.serializer(), local0)
                1 -> local1 = beginStructure.decodeNullableSerializableElement(descriptor, 1, String.serializer(), local1)
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure only after the loop has seen the end signal.
        beginStructure.endStructure(descriptor)
        return GetFavoriteListUrlDto(local0, local1)
    }

    override fun serialize(encoder: Encoder, value: GetFavoriteListUrlDto) {
        val self = value
        val beginStructure = encoder.beginStructure(descriptor)
        // For example, a set favoriteListUrl and a null encodedShareUrl produce only
        // favoriteListUrl when the format omits defaults.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || self.favoriteListUrl != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 0, String.serializer(), self.favoriteListUrl)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || self.encodedShareUrl != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 1, String.serializer(), self.encodedShareUrl)
        }
        beginStructure.endStructure(descriptor)
    }
}
