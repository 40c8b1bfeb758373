/*
 * Writes and reads FirstDto through kotlinx.serialization with three optional nullable String
 * elements: bodySizeTitle, bodySizeContent and bodySizeDetail. The descriptor fixes their indices
 * 0 to 2, and serialize, deserialize and childSerializers all rely on that order. serialize skips
 * null fields unless the format wants defaults written. deserialize starts every field at null and
 * fills in only the keys present in the input.
 */
@file:OptIn(InternalSerializationApi::class)
// The plugin's descriptor and primitive serializers are library-internal.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package product.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.nullable

public object FirstDtoSerializer : kotlinx.serialization.internal.GeneratedSerializer<FirstDto> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(
            "com.lcw.feature.product.data.model.product.FirstDto",
            this,
            3,
        )
            .apply {
                // Marking the elements optional means a missing key is not treated as an error
                // during decoding.
                addElement("bodySizeTitle", true)
                addElement("bodySizeContent", true)
                addElement("bodySizeDetail", true)
            }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> =
        with(kotlinx.serialization.internal.StringSerializer) {
            // All three entries are the same nullable String serializer, one per element, in index
            // order.
            arrayOf(
                this.nullable,
                this.nullable,
                this.nullable,
            )
        }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: FirstDto) {
        val elemOutput = encoder.beginStructure(descriptor)
        // FirstDto("Size", null, null) with Json's encodeDefaults off becomes
        // {"bodySizeTitle":"Size"}. With encodeDefaults on, the two nulls are written as well.
        if (elemOutput.shouldEncodeElementDefault(descriptor, 0) || value.bodySizeTitle != null)
            elemOutput.encodeNullableSerializableElement(descriptor, 0, kotlinx.serialization.internal.StringSerializer, value.bodySizeTitle)
        if (elemOutput.shouldEncodeElementDefault(descriptor, 1) || value.bodySizeContent != null)
            elemOutput.encodeNullableSerializableElement(descriptor, 1, kotlinx.serialization.internal.StringSerializer, value.bodySizeContent)
        if (elemOutput.shouldEncodeElementDefault(descriptor, 2) || value.bodySizeDetail != null)
            elemOutput.encodeNullableSerializableElement(descriptor, 2, kotlinx.serialization.internal.StringSerializer, value.bodySizeDetail)
        elemOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): FirstDto {
        var local0: kotlin.String? = null
        var local1: kotlin.String? = null
        var local2: kotlin.String? = null
        var bitMask0 = 0
        val input = decoder.beginStructure(descriptor)
        loop@ while (true) {
            // Each index returned by decodeElementIndex selects one field. A key that appears
            // twice keeps its last value, and an index outside 0 to 2 throws
            // UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break@loop
                0 -> local0 = input.decodeNullableSerializableElement(descriptor, 0, kotlinx.serialization.internal.StringSerializer, local0).also { bitMask0 = bitMask0 or 0x1 }
                1 -> local1 = input.decodeNullableSerializableElement(descriptor, 1, kotlinx.serialization.internal.StringSerializer, local1).also { bitMask0 = bitMask0 or 0x2 }
                2 -> local2 = input.decodeNullableSerializableElement(descriptor, 2, kotlinx.serialization.internal.StringSerializer, local2).also { bitMask0 = bitMask0 or 0x4 }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        // Closing the structure after DECODE_DONE lets the format finish reading the object before
        // the result is built.
        input.endStructure(descriptor)
        // Keys that were never read are still null here, and the positional order must match
        // FirstDto's constructor.
        return FirstDto(local0, local1, local2)
    }
}
