/*
 * Converts PinPictureDto to and from kotlinx.serialization formats by hand, through seven nullable
 * elements: one Boolean, five image strings and a Long id. The descriptor fixes each element's
 * name and index, and childSerializers, the when branches, the encode checks and the constructor
 * call all follow that same index order, so a field must be added or moved in every place
 * together. Decoding accepts keys in any order; encoding writes them in index order and drops
 * nulls unless the format encodes defaults. The file-level suppression lets the code use
 * serializers from kotlinx.serialization.internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.precheckout.home

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(InternalSerializationApi::class)
object PinPictureDtoSerializer : GeneratedSerializer<PinPictureDto> {
    /**
     * The true argument marks each element optional, so input missing any key still decodes and
     * leaves that property null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.precheckout.data.model.home.PinPictureDto", this, 7).apply {
            addElement("isDefault", true)
            addElement("largeImage", true)
            addElement("mediumImage", true)
            addElement("extraMediumImage", true)
            addElement("extraLargeImage", true)
            addElement("smallImage", true)
            addElement("id", true)
        }

    /**
     * Entry i must serialize descriptor element i, wrapped with nullable to match the nullable
     * properties.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        (BooleanSerializer).nullable,
        (StringSerializer).nullable,
        (StringSerializer).nullable,
        (StringSerializer).nullable,
        (StringSerializer).nullable,
        (StringSerializer).nullable,
        (LongSerializer).nullable,
    )

    /**
     * Starts every local at null, fills it per key read, then builds the object once the decoder
     * reports DECODE_DONE.
     */
    override fun deserialize(decoder: Decoder): PinPictureDto {
        val composite = decoder.beginStructure(descriptor)
        var flags = 0
        var isDefault: Boolean? = null
        var largeImage: String? = null
        var mediumImage: String? = null
        var extraMediumImage: String? = null
        var extraLargeImage: String? = null
        var smallImage: String? = null
        var id: Long? = null
        // Stays true until the decoder has no more elements, so the loop runs once per key present
        // in the input.
        var cursor = true
        while (cursor) {
            // The next input key is mapped to its descriptor index, e.g. a smallImage key yields
            // 5; any index outside 0 to 6 ends decoding with UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> cursor = false
                0 -> {
                    // The current value is passed as the previous one; if a key appears twice, the
                    // later decoded value is kept.
                    isDefault = composite.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer,
                        isDefault
                    )
                    flags = flags or 0x00000001
                }
                1 -> {
                    largeImage = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer,
                        largeImage
                    )
                    flags = flags or 0x00000002
                }
                2 -> {
                    mediumImage = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer,
                        mediumImage
                    )
                    flags = flags or 0x00000004
                }
                3 -> {
                    extraMediumImage = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer,
                        extraMediumImage
                    )
                    flags = flags or 0x00000008
                }
                4 -> {
                    extraLargeImage = composite.decodeNullableSerializableElement(descriptor, 4, StringSerializer,
                        extraLargeImage
                    )
                    flags = flags or 0x00000010
                }
                5 -> {
                    smallImage = composite.decodeNullableSerializableElement(descriptor, 5, StringSerializer,
                        smallImage
                    )
                    flags = flags or 0x00000020
                }
                6 -> {
                    // An explicit null decodes to null here, the same result as a missing id.
                    id = composite.decodeNullableSerializableElement(descriptor, 6, LongSerializer, id)
                    flags = flags or 0x00000040
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Must follow the loop, closing the structure opened by beginStructure before the result
        // is built.
        composite.endStructure(descriptor)
        // Arguments are positional, so their order must match PinPictureDto's constructor
        // parameters.
        return PinPictureDto(isDefault, largeImage, mediumImage, extraMediumImage, extraLargeImage, smallImage, id)
    }

    override fun serialize(encoder: Encoder, value: PinPictureDto) {
        val composite = encoder.beginStructure(descriptor)
        // An element is written when the format encodes defaults or the value is non-null; e.g.
        // with defaults off, a value whose only non-null property is id = 5 writes just id.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.isDefault != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, BooleanSerializer, value.isDefault)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.largeImage != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.largeImage)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.mediumImage != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.mediumImage)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.extraMediumImage != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.extraMediumImage)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.extraLargeImage != null) {
            composite.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.extraLargeImage)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.smallImage != null) {
            composite.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.smallImage)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.id != null) {
            composite.encodeNullableSerializableElement(descriptor, 6, LongSerializer, value.id)
        }
        composite.endStructure(descriptor)
    }
}
