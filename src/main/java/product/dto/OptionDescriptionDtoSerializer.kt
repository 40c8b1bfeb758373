/*
 * Serializes OptionDescriptionDto as two optional elements: description as a nullable String at
 * index 0 and displayOrder as a nullable Int at index 1. The same indices are used by the
 * descriptor, childSerializers and both directions of conversion. A null field is written only
 * when the format asks for defaults, and a missing key decodes to null.
 */
@file:OptIn(InternalSerializationApi::class)
// The plugin's descriptor and primitive serializers are library-internal.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package product.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.nullable

public object OptionDescriptionDtoSerializer : kotlinx.serialization.internal.GeneratedSerializer<OptionDescriptionDto> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(
            "com.lcw.feature.product.data.model.product.OptionDescriptionDto",
            this,
            2,
        )
            .apply {
                // Optional elements allow input without these keys to decode cleanly.
                addElement("description", true)
                addElement("displayOrder", true)
            }

    /**
     * Serializer order follows element order: String for description, then Int for displayOrder.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> =
        arrayOf(
            kotlinx.serialization.internal.StringSerializer.nullable,
            kotlinx.serialization.internal.IntSerializer.nullable,
        )

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: OptionDescriptionDto) {
        val elemOutput = encoder.beginStructure(descriptor)
        // With Json defaults, OptionDescriptionDto(null, 3) serializes to {"displayOrder":3}.
        if (elemOutput.shouldEncodeElementDefault(descriptor, 0) || value.description != null)
            elemOutput.encodeNullableSerializableElement(descriptor, 0, kotlinx.serialization.internal.StringSerializer, value.description)
        if (elemOutput.shouldEncodeElementDefault(descriptor, 1) || value.displayOrder != null)
            elemOutput.encodeNullableSerializableElement(descriptor, 1, kotlinx.serialization.internal.IntSerializer, value.displayOrder)
        elemOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): OptionDescriptionDto {
        var local0: kotlin.String? = null
        var local1: kotlin.Int? = null
        var bitMask0 = 0
        val input = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                // Reading stops at DECODE_DONE. Any index other than 0 or 1 throws
                // UnknownFieldException, and a repeated key keeps the later value.
                kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break@loop
                0 -> local0 = input.decodeNullableSerializableElement(descriptor, 0, kotlinx.serialization.internal.StringSerializer, local0).also { bitMask0 = bitMask0 or 0x1 }
                1 -> local1 = input.decodeNullableSerializableElement(descriptor, 1, kotlinx.serialization.internal.IntSerializer, local1).also { bitMask0 = bitMask0 or 0x2 }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        // endStructure pairs with the beginStructure call above and must come after the loop.
        input.endStructure(descriptor)
        // Arguments go in by position as description, then displayOrder.
        return OptionDescriptionDto(local0, local1)
    }
}
