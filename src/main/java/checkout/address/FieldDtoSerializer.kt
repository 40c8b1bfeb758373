/*
 * Hand-written kotlinx.serialization serializer for FieldDto: two Int codes, a nested
 * FieldLocalizeDto and a keyboardType string, each optional and nullable. The nested object is
 * delegated to FieldLocalizeDtoSerializer, so its shape is decided there, while the primitives use
 * the built-in serializers. serialize walks the fields in descriptor order. deserialize collects
 * keys in any order into locals, then passes them to FieldDto positionally. The descriptor's
 * element order, the encode and decode indices, childSerializers and the constructor argument
 * order must stay in step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.address

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object FieldDtoSerializer : GeneratedSerializer<FieldDto> {
    /**
     * Element count 4 matches the four addElement calls below. Changing one without the other
     * breaks lookups by index.
     */
    override val descriptor: SerialDescriptor =
        object : PluginGeneratedSerialDescriptor(
            "com.lcw.feature.checkout.data.model.address.FieldDto",
            this@FieldDtoSerializer,
            4
        ) {
            init {
                addElement("fieldEntryType", isOptional = true)
                addElement("fieldLocalize", isOptional = true)
                addElement("fieldType", isOptional = true)
                addElement("keyboardType", isOptional = true)
            }
        }

    override fun serialize(encoder: Encoder, obj: FieldDto) {
        // The increment lives in the always-evaluated left operand of ||, so elementIndex stays
        // equal to the literal index on each line. Reordering the operands would let it fall
        // behind whenever a field is non-null.
        var elementIndex = 0
        val output = encoder.beginStructure(descriptor)
        output.run {
            // Null elements are written only when the format asks for defaults.
            if (shouldEncodeElementDefault(descriptor, elementIndex++) || obj.fieldEntryType != null)
                encodeNullableSerializableElement(descriptor, 0, Int.serializer(), obj.fieldEntryType)
            if (shouldEncodeElementDefault(descriptor, elementIndex++) || obj.fieldLocalize != null)
                // The nested object is written as its own structure by FieldLocalizeDtoSerializer,
                // or as null when it is missing and the format encodes defaults.
                encodeNullableSerializableElement(descriptor, 1, FieldLocalizeDtoSerializer, obj.fieldLocalize)
            if (shouldEncodeElementDefault(descriptor, elementIndex++) || obj.fieldType != null)
                encodeNullableSerializableElement(descriptor, 2, Int.serializer(), obj.fieldType)
            if (shouldEncodeElementDefault(descriptor, elementIndex++) || obj.keyboardType != null)
                encodeNullableSerializableElement(descriptor, 3, String.serializer(), obj.keyboardType)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): FieldDto {
        var index: Int
        var fieldEntryType: Int? = null
        var fieldLocalize: FieldLocalizeDto? = null
        var fieldType: Int? = null
        var keyboardType: String? = null

        val input = decoder.beginStructure(descriptor)
        loop@ while (true) {
            index = input.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    fieldEntryType =
                        input.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), fieldEntryType)
                }
                1 -> {
                    // The previous value is handed to the nested serializer, which decides what a
                    // repeated fieldLocalize key does with it. On the first occurrence it is null.
                    fieldLocalize = input.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        FieldLocalizeDtoSerializer,
                        fieldLocalize
                    )
                }
                2 -> {
                    fieldType = input.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), fieldType)
                }
                3 -> {
                    keyboardType =
                        input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), keyboardType)
                }
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        input.endStructure(descriptor)

        // Arguments follow FieldDto's declared property order. A key missing from the input yields
        // null, which matches that property's default.
        return FieldDto(fieldEntryType, fieldLocalize, fieldType, keyboardType)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer().nullable,
        FieldLocalizeDtoSerializer.nullable,
        Int.serializer().nullable,
        String.serializer().nullable
    )

}
