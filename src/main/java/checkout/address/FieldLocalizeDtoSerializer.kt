/*
 * Turns FieldLocalizeDto into a structure of three optional, nullable strings and back:
 * descriptionLocalizeKey at index 0, titleLocalizeKey at 1 and placeHolderLocalizeKey at 2.
 * Decoding takes elements in whatever order the decoder yields them and records each one seen as a
 * bit. It passes that mask to the FieldLocalizeDto constructor, which drops any value whose bit is
 * missing. Encoding writes only non-null keys unless the format asks for defaults. The descriptor
 * indices, the when branches, the mask bits and the encode calls all have to agree.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.address

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object FieldLocalizeDtoSerializer : GeneratedSerializer<FieldLocalizeDto> {
    override val descriptor: SerialDescriptor

    /**
     * Returns one nullable String serializer per element, in descriptor index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable)

    override fun deserialize(decoder: Decoder): FieldLocalizeDto {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var bitMask1 = 0
        var loop = true
        var descriptionLocalizeKey: String? = null
        var titleLocalizeKey: String? = null
        var placeHolderLocalizeKey: String? = null
        // Example: input with only titleLocalizeKey and placeHolderLocalizeKey runs the branches
        // for 1 and 2, giving bitMask1 = 2 or 4 = 6, so the built object has a null description.
        // Any other index stops decoding with UnknownFieldException.
        while (loop) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> {
                    loop = true
                    descriptionLocalizeKey = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer, descriptionLocalizeKey)
                    bitMask1 = bitMask1 or 1
                }
                1 -> {
                    loop = true
                    titleLocalizeKey = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer, titleLocalizeKey)
                    bitMask1 = bitMask1 or 2
                }
                2 -> {
                    loop = true
                    placeHolderLocalizeKey = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer, placeHolderLocalizeKey)
                    bitMask1 = bitMask1 or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(descriptor)
        return FieldLocalizeDto(bitMask1, descriptionLocalizeKey, titleLocalizeKey, placeHolderLocalizeKey)
    }

    override fun serialize(encoder: Encoder, value: FieldLocalizeDto) {
        val placeHolderLocalizeKey = value.placeHolderLocalizeKey
        val titleLocalizeKey = value.titleLocalizeKey
        val descriptionLocalizeKey = value.descriptionLocalizeKey
        val descriptor_ = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Null keys are left out unless shouldEncodeElementDefault says the format writes
        // defaults. Because every element is optional, an omitted key decodes back to null.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor_, 0) || descriptionLocalizeKey !== null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor_, 0, StringSerializer, descriptionLocalizeKey)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || titleLocalizeKey !== null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, StringSerializer, titleLocalizeKey)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || placeHolderLocalizeKey !== null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, StringSerializer, placeHolderLocalizeKey)
        }
        compositeEncoder.endStructure(descriptor)
    }

    init {
        // The count 3 must equal the number of addElement calls. An extra element with no matching
        // branch in deserialize would throw UnknownFieldException when it is met.
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.address.FieldLocalizeDto", this, 3)
        pluginGeneratedSerialDescriptor.addElement("descriptionLocalizeKey", true)
        pluginGeneratedSerialDescriptor.addElement("titleLocalizeKey", true)
        pluginGeneratedSerialDescriptor.addElement("placeHolderLocalizeKey", true)
        descriptor = pluginGeneratedSerialDescriptor
    }
}
