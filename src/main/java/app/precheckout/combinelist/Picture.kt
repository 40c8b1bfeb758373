/*
 * Describes one picture entry, made of a default flag and two image strings, and serializes it
 * with a hand-written kotlinx.serialization serializer. LookListSerializer reads and writes lists
 * of these through PictureSerializer. The descriptor's three optional nullable elements sit at
 * indexes 0 to 2, which deserialize and serialize use directly, so all three must be changed
 * together.
 */
package app.precheckout.combinelist

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = PictureSerializer::class)
data class Picture(
    val isDefault: Boolean? = null,
    val largeImage: String? = null,
    val mediumImage: String? = null
)

object PictureSerializer : KSerializer<Picture> {

    /**
     * The element names are the keys used by the format, and their order gives indexes 0 to 2.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(
        "com.lcw.feature.precheckout.data.model.combineList.Picture"
    ) {
        element(
            "isDefault",
            Boolean.serializer().nullable.descriptor,
            isOptional = true
        )
        element(
            "largeImage",
            String.serializer().nullable.descriptor,
            isOptional = true
        )
        element(
            "mediumImage",
            String.serializer().nullable.descriptor,
            isOptional = true
        )
    }

    override fun deserialize(decoder: Decoder): Picture {
        // The parameter is shadowed by the CompositeDecoder that beginStructure returns; all reads
        // and endStructure go through it.
        val decoder = decoder.beginStructure(descriptor)
        var isDefault: Boolean? = null
        var largeImage: String? = null
        var mediumImage: String? = null
        // Keys are handled in input order. An index of -1 ends the loop, and any index other than
        // 0, 1 or 2 throws SerializationException.
        while (true) {
            when (val index = decoder.decodeElementIndex(descriptor)) {
                0 -> {
                    isDefault = decoder.decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), isDefault)
                }

                1 -> {
                    largeImage = decoder.decodeNullableSerializableElement(descriptor, index, String.serializer(), largeImage)
                }

                2 -> {
                    mediumImage = decoder.decodeNullableSerializableElement(descriptor, index, String.serializer(), mediumImage)
                }

                -1 -> break

                else -> throw SerializationException("An unknown field for index $index")
            }
        }

        decoder.endStructure(descriptor)
        // Absent keys stay null. For example, input containing only largeImage gives
        // Picture(isDefault = null, largeImage = that string, mediumImage = null).
        return Picture(
            isDefault = isDefault,
            largeImage = largeImage,
            mediumImage = mediumImage
        )
    }

    override fun serialize(encoder: Encoder, value: Picture) {
        val output = encoder.beginStructure(descriptor)
        val obj = value

        // A field is written only if the format requests defaults or the field is non-null. For
        // example, Picture() with defaults not requested encodes as an object with no elements.
        if (output.shouldEncodeElementDefault(
                descriptor,
                0
            ) || obj.isDefault != null
        ) {
            output.encodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), obj.isDefault)
        }
        if (output.shouldEncodeElementDefault(
                descriptor,
                1
            ) || obj.largeImage != null
        ) {
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), obj.largeImage)
        }
        if (output.shouldEncodeElementDefault(
                descriptor,
                2
            ) || obj.mediumImage != null
        ) {
            output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), obj.mediumImage)
        }

        // Closes the object; this call must come after all three element writes.
        output.endStructure(descriptor)
    }
}
