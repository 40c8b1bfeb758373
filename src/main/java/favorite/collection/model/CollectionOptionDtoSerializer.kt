/*
 * Serializer for CollectionOptionDto that maps optionId to element 0 and imageUrl to element 1.
 * The descriptor, childSerializers and the index branches in deserialize and serialize are tied
 * together by these indices, so their order must stay in step. The file-level suppression lets the
 * code use the library's internal serializer classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package favorite.collection.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

internal object CollectionOptionDtoSerializer : GeneratedSerializer<CollectionOptionDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lcw.feature.favorite.data.model.collection.CollectionOptionDto",
        this,
        2
    ).apply {
        // Both elements are flagged optional, so input lacking either key decodes without error;
        // for example {"imageUrl":"a"} yields optionId null.
        addElement("optionId", true)
        addElement("imageUrl", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            LongSerializer.nullable,
            StringSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): CollectionOptionDto {
        val descriptor: SerialDescriptor = this.descriptor
        val composite: kotlinx.serialization.encoding.CompositeDecoder = decoder.beginStructure(descriptor)
        var _bitField: Int = 0
        var optionId: Long? = null
        var imageUrl: String? = null
        var doInput = true
        while (doInput) {
            // decodeElementIndex returns the next element index from the input, or DECODE_DONE
            // when the object ends; any index outside 0..1 raises UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    doInput = false
                }
                0 -> {
                    // The current local is passed as the previous value for the decoder to use if
                    // the key repeats.
                    optionId = composite.decodeNullableSerializableElement(descriptor, 0, LongSerializer, optionId)
                    _bitField = _bitField or (1 shl 0)
                }
                1 -> {
                    imageUrl = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, imageUrl)
                    _bitField = _bitField or (1 shl 1)
                }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        // endStructure must follow the loop so the decoder can finish the object before the DTO is
        // built.
        composite.endStructure(descriptor)
        return CollectionOptionDto(optionId, imageUrl)
    }

    override fun serialize(encoder: Encoder, value: CollectionOptionDto) {
        val optionId: Long? = value.optionId
        val imageUrl: String? = value.imageUrl
        val descriptor: SerialDescriptor = this.descriptor
        val composite: kotlinx.serialization.encoding.CompositeEncoder = encoder.beginStructure(descriptor)
        // Null is the declared default, so a null optionId is omitted unless the format requests
        // defaults; optionId 5 with imageUrl null writes only optionId.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || optionId != null) {
            composite.encodeNullableSerializableElement<Long?>(
                descriptor,
                0,
                LongSerializer,
                optionId
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || imageUrl != null) {
            composite.encodeNullableSerializableElement<String?>(
                descriptor,
                1,
                StringSerializer,
                imageUrl
            )
        }
        composite.endStructure(descriptor)
    }
}
