/*
 * Encodes and decodes ButtonDataDto through kotlinx.serialization using three optional elements:
 * active as a nullable Boolean, text as a nullable String and type as a nullable Int. Element
 * indices tie the descriptor, childSerializers, serialize and deserialize together, so reordering
 * any one of them means reordering all. On output, null fields are dropped unless the format
 * requests defaults. On input, missing keys leave the matching constructor argument null.
 */
@file:OptIn(InternalSerializationApi::class)
// The plugin's descriptor and primitive serializers are library-internal.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package product.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.nullable

public object ButtonDataDtoSerializer : kotlinx.serialization.internal.GeneratedSerializer<ButtonDataDto> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(
            "com.lcw.feature.product.data.model.product.ButtonDataDto",
            this,
            3,
        )
            .apply {
                // The optional flag lets a payload omit the key entirely.
                addElement("active", true)
                addElement("text", true)
                addElement("type", true)
            }

    /**
     * Entry order mirrors element indices 0 to 2, so the Boolean, String and Int serializers line
     * up with active, text and type.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> =
        arrayOf(
            kotlinx.serialization.internal.BooleanSerializer.nullable,
            kotlinx.serialization.internal.StringSerializer.nullable,
            kotlinx.serialization.internal.IntSerializer.nullable,
        )

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: ButtonDataDto) {
        val elemOutput = encoder.beginStructure(descriptor)
        // Under Json's default settings, ButtonDataDto(true, null, 2) yields
        // {"active":true,"type":2}, with text omitted because it is null.
        if (elemOutput.shouldEncodeElementDefault(descriptor, 0) || value.active != null)
            elemOutput.encodeNullableSerializableElement(descriptor, 0, kotlinx.serialization.internal.BooleanSerializer, value.active)
        if (elemOutput.shouldEncodeElementDefault(descriptor, 1) || value.text != null)
            elemOutput.encodeNullableSerializableElement(descriptor, 1, kotlinx.serialization.internal.StringSerializer, value.text)
        if (elemOutput.shouldEncodeElementDefault(descriptor, 2) || value.type != null)
            elemOutput.encodeNullableSerializableElement(descriptor, 2, kotlinx.serialization.internal.IntSerializer, value.type)
        elemOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): ButtonDataDto {
        var local0: kotlin.Boolean? = null
        var local1: kotlin.String? = null
        var local2: kotlin.Int? = null
        var bitMask0 = 0
        val input = decoder.beginStructure(descriptor)
        loop@ while (true) {
            // The loop runs until the decoder reports DECODE_DONE, so keys can come in any order.
            // Any index outside 0 to 2 throws UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break@loop
                0 -> local0 = input.decodeNullableSerializableElement(descriptor, 0, kotlinx.serialization.internal.BooleanSerializer, local0).also { bitMask0 = bitMask0 or 0x1 }
                1 -> local1 = input.decodeNullableSerializableElement(descriptor, 1, kotlinx.serialization.internal.StringSerializer, local1).also { bitMask0 = bitMask0 or 0x2 }
                2 -> local2 = input.decodeNullableSerializableElement(descriptor, 2, kotlinx.serialization.internal.IntSerializer, local2).also { bitMask0 = bitMask0 or 0x4 }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        // endStructure must follow the loop so the format can close the object it opened in
        // beginStructure.
        input.endStructure(descriptor)
        // Values are passed by position, so the constructor's parameter order must be active,
        // text, type.
        return ButtonDataDto(local0, local1, local2)
    }
}
