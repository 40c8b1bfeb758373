/*
 * Converts SecondDto to and from kotlinx.serialization formats as five optional nullable String
 * elements: bodySizeTitle, bodySizeContent, notExistStatement, reminderInfo and
 * notExistStatementBold. Their descriptor indices 0 to 4 are shared by childSerializers, by the
 * five conditional writes in serialize and by the five branches in deserialize, so adding or
 * moving a field means editing each of these places in the same order. Output omits null fields
 * unless the format asks for defaults, and input may list keys in any order or leave any of them
 * out.
 */
@file:OptIn(InternalSerializationApi::class)
// The plugin's descriptor and primitive serializers are library-internal.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package product.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.nullable

public object SecondDtoSerializer : kotlinx.serialization.internal.GeneratedSerializer<SecondDto> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(
            "com.lcw.feature.product.data.model.product.SecondDto",
            this,
            5,
        )
            .apply {
                // Each element is flagged optional, so input that leaves out a key, for example
                // reminderInfo, still decodes, with that field null.
                addElement("bodySizeTitle", true)
                addElement("bodySizeContent", true)
                addElement("notExistStatement", true)
                addElement("reminderInfo", true)
                addElement("notExistStatementBold", true)
            }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> =
        with(kotlinx.serialization.internal.StringSerializer) {
            // Five copies of the nullable String serializer, one for each element index from 0 to
            // 4.
            arrayOf(
                this.nullable,
                this.nullable,
                this.nullable,
                this.nullable,
                this.nullable,
            )
        }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: SecondDto) {
        val elemOutput = encoder.beginStructure(descriptor)
        // Each field is checked on its own, so SecondDto("T", null, null, "R", null) with Json
        // defaults becomes {"bodySizeTitle":"T","reminderInfo":"R"}.
        if (elemOutput.shouldEncodeElementDefault(descriptor, 0) || value.bodySizeTitle != null)
            elemOutput.encodeNullableSerializableElement(descriptor, 0, kotlinx.serialization.internal.StringSerializer, value.bodySizeTitle)
        if (elemOutput.shouldEncodeElementDefault(descriptor, 1) || value.bodySizeContent != null)
            elemOutput.encodeNullableSerializableElement(descriptor, 1, kotlinx.serialization.internal.StringSerializer, value.bodySizeContent)
        if (elemOutput.shouldEncodeElementDefault(descriptor, 2) || value.notExistStatement != null)
            elemOutput.encodeNullableSerializableElement(descriptor, 2, kotlinx.serialization.internal.StringSerializer, value.notExistStatement)
        if (elemOutput.shouldEncodeElementDefault(descriptor, 3) || value.reminderInfo != null)
            elemOutput.encodeNullableSerializableElement(descriptor, 3, kotlinx.serialization.internal.StringSerializer, value.reminderInfo)
        // Index 4 is the last element. A new element would need index 5, a sixth addElement call
        // and a matching size argument in the descriptor.
        if (elemOutput.shouldEncodeElementDefault(descriptor, 4) || value.notExistStatementBold != null)
            elemOutput.encodeNullableSerializableElement(descriptor, 4, kotlinx.serialization.internal.StringSerializer, value.notExistStatementBold)
        elemOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): SecondDto {
        var local0: kotlin.String? = null
        var local1: kotlin.String? = null
        var local2: kotlin.String? = null
        var local3: kotlin.String? = null
        var local4: kotlin.String? = null
        var bitMask0 = 0
        val input = decoder.beginStructure(descriptor)
        loop@ while (true) {
            // decodeElementIndex hands back whichever key comes next, so order does not matter.
            // Any index above 4 throws UnknownFieldException, and a repeated key leaves the last
            // value read.
            when (val index = input.decodeElementIndex(descriptor)) {
                kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> break@loop
                0 -> local0 = input.decodeNullableSerializableElement(descriptor, 0, kotlinx.serialization.internal.StringSerializer, local0).also { bitMask0 = bitMask0 or 0x1 }
                1 -> local1 = input.decodeNullableSerializableElement(descriptor, 1, kotlinx.serialization.internal.StringSerializer, local1).also { bitMask0 = bitMask0 or 0x2 }
                2 -> local2 = input.decodeNullableSerializableElement(descriptor, 2, kotlinx.serialization.internal.StringSerializer, local2).also { bitMask0 = bitMask0 or 0x4 }
                3 -> local3 = input.decodeNullableSerializableElement(descriptor, 3, kotlinx.serialization.internal.StringSerializer, local3).also { bitMask0 = bitMask0 or 0x8 }
                4 -> local4 = input.decodeNullableSerializableElement(descriptor, 4, kotlinx.serialization.internal.StringSerializer, local4).also { bitMask0 = bitMask0 or 0x10 }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        // The structure is closed only after DECODE_DONE so the format can consume the object's
        // end.
        input.endStructure(descriptor)
        // Unread fields remain null, and the five values are passed positionally in descriptor
        // order.
        return SecondDto(local0, local1, local2, local3, local4)
    }
}
