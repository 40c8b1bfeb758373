/*
 * Reads and writes ContactSupportDto as a structure of three optional string elements named text,
 * type and url. Decoding collects the elements in any order, sets one mask bit per element seen
 * and hands the mask and values to the mask constructor. Encoding writes each string that is
 * non-null or that the format wants even at its default. The descriptor built in init, the child
 * serializer array and both methods share the same index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package config.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object ContactSupportDtoSerializer :
    GeneratedSerializer<ContactSupportDto> {
    override val descriptor: SerialDescriptor
    /**
     * Element descriptors are taken from this array by index, so all three entries must stay
     * nullable strings in text, type, url order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): ContactSupportDto {
        var bitMask0 = 0
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        val composite = decoder.beginStructure(descriptor)
        var loop = true
        while (loop) {
            // -1 ends the loop and an index above 2 throws UnknownFieldException; a key given
            // twice keeps the later value. Input with only url yields mask 0x4, so text and type
            // come out null.
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> loop = false
                0 -> {
                    local0 = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, local0)
                    bitMask0 = bitMask0 or 0x1
                }

                1 -> {
                    local1 = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, local1)
                    bitMask0 = bitMask0 or 0x2
                }

                2 -> {
                    local2 = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer, local2)
                    bitMask0 = bitMask0 or 0x4
                }

                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        return ContactSupportDto(
            bitMask0,
            local0,
            local1,
            local2,
        )
    }

    override fun serialize(encoder: Encoder, value: ContactSupportDto) {
        val output = encoder.beginStructure(descriptor)
        // Null strings are left out unless the format encodes defaults, in which case they appear
        // as explicit nulls.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.text != null) {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.text)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.type != null) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.type)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.url != null) {
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.url)
        }
        output.endStructure(descriptor)
    }

    init {
        val kSerialClassDesc =
            PluginGeneratedSerialDescriptor(
                "com.lcw.feature.config.data.model.ContactSupportDto",
                this,
                3,
            )
        // Both flags mark the keys optional, so an empty object decodes to a ContactSupportDto
        // with all three fields null.
        kSerialClassDesc.addElement("text", true)
        kSerialClassDesc.addElement("type", true)
        kSerialClassDesc.addElement("url", true)
        descriptor = kSerialClassDesc
    }
}
