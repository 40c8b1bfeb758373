/*
 * Converts AttentionDto to and from a structured encoding with two optional elements, title at
 * index 0 and clickableInfoMessage at index 1. The descriptor fixes those indices, and
 * deserialize, serialize and childSerializers all address elements by them, so the three must stay
 * in the same order. Decoding collects values into locals and then builds the object with a
 * presence mask. Encoding skips null elements unless the encoder asks for defaults.
 */
package checkout.paymentcomplete

import builtins.nullable
import descriptors.SerialDescriptor
import encoding.CompositeDecoder
import encoding.Decoder
import encoding.Encoder
import internal.GeneratedSerializer
import internal.PluginGeneratedSerialDescriptor
import internal.StringSerializer
import serialization.KSerializer
import serialization.UnknownFieldException

object AttentionDtoSerializer : GeneratedSerializer<AttentionDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lcw.feature.checkout.data.model.checkout.paymentcomplete.AttentionDto",
        this,
        2
    ).apply {
        // The true flag marks each element optional, so input that lacks either one still decodes
        // and that field stays null.
        addElement("title", true)
        addElement("clickableInfoMessage", true)
    }

    override fun deserialize(decoder: Decoder): AttentionDto {
        var title: String? = null
        var clickableInfoMessage: ClickableInfoMessageDto? = null
        // One bit per decoded element, so the constructor knows which fields were present
        var bitMask = 0
        val c: CompositeDecoder = decoder.beginStructure(descriptor)
        var loop = true
        while (loop) {
            // Elements may arrive in any order. Decoding stops at DECODE_DONE, and any index other
            // than 0 or 1 throws UnknownFieldException.
            when (val i: Int = c.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> {
                    // The bit is set even when the decoded value is null, so an input holding only
                    // a null title gives a mask of 1.
                    title = c.decodeNullableSerializableElement(descriptor, 0, StringSerializer, title).also { bitMask = bitMask or 1 }
                }
                1 -> {
                    // With both elements present, the mask ends as 3.
                    clickableInfoMessage = c.decodeNullableSerializableElement(descriptor, 1, ClickableInfoMessageDtoSerializer, clickableInfoMessage).also { bitMask = bitMask or 2 }
                }
                else -> throw UnknownFieldException(i)
            }
        }

        c.endStructure(descriptor)
        return AttentionDto(
            bitMask,
            title,
            clickableInfoMessage
        )
    }

    /**
     * The order of this array must match the descriptor indices, nullable String first and then
     * nullable ClickableInfoMessageDto.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer.nullable,
            ClickableInfoMessageDtoSerializer.nullable
        )
    }

    override fun serialize(encoder: Encoder, value: AttentionDto) {
        descriptor.apply {
            val clickableInfoMessage = value.clickableInfoMessage
            val endEncode1 = value.title
            val c = encoder.beginStructure(this)
            // A null title is left out of the output unless shouldEncodeElementDefault returns
            // true for index 0.
            if (c.shouldEncodeElementDefault(this, 0) || endEncode1 != null) {
                c.encodeNullableSerializableElement(this, 0, StringSerializer, endEncode1)
            }

            if (c.shouldEncodeElementDefault(this, 1) || clickableInfoMessage != null) {
                c.encodeNullableSerializableElement(this, 1, ClickableInfoMessageDtoSerializer, clickableInfoMessage)
            }

            c.endStructure(this)
        }

    }
}
