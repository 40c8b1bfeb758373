/*
 * Reads and writes SizesDto as four optional, nullable elements at indices 0 to 3: id as Long,
 * displayOrder as Int, value as String and hasData as Boolean. deserialize gathers the elements
 * the decoder yields, records their presence in a bit mask, and passes the mask and values to the
 * SizesDto constructor in that constructor's own argument order. serialize writes each element by
 * index and skips a null one unless output.g(descriptor) returns true.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package product.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

internal object SizesDtoSerializer : GeneratedSerializer<SizesDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.product.data.model.product.SizesDto", this, 4)
            .apply {
                addElement("id", true)
                addElement("displayOrder", true)
                addElement("value", true)
                addElement("hasData", true)
            }

    /**
     * Types line up with the descriptor: Long, Int, String and Boolean for indices 0 to 3. A
     * change to one must be made in the descriptor, here, and in both directions.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        LongSerializer.nullable,
        IntSerializer.nullable,
        StringSerializer.nullable,
        BooleanSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): SizesDto {
        var readEverything = true
        var values = 0
        var local0: Long? = null
        var local1: Int? = null
        var local2: String? = null
        var local3: Boolean? = null
        val input = decoder.beginStructure(descriptor)
        while (readEverything) {
            // -1 ends decoding, and any index above 3 throws UnknownFieldException.
            when (val readElement = input.decodeElementIndex(descriptor)) {
                -1 -> readEverything = false
                0 -> {
                    local0 =
                        input.decodeNullableSerializableElement(descriptor, 0, LongSerializer, local0) as Long?
                    values = values or 1
                }
                1 -> {
                    local1 =
                        input.decodeNullableSerializableElement(descriptor, 1, IntSerializer, local1) as Int?
                    values = values or 2
                }
                2 -> {
                    local2 =
                        input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, local2) as String?
                    values = values or 4
                }
                // Bits follow indices: id 1, displayOrder 2, value 4, hasData 8. A payload with
                // only id and value gives values = 5.
                3 -> {
                    local3 =
                        input.decodeNullableSerializableElement(descriptor, 3, BooleanSerializer, local3) as Boolean?
                    values = values or 8
                }
                else -> throw UnknownFieldException(readElement)
            }
        }
        input.endStructure(descriptor)
        // Argument order differs from index order: the mask comes first, then hasData (local3),
        // displayOrder (local1), id (local0) and value (local2).
        return SizesDto(values, local3, local1, local0, local2)
    }

    override fun serialize(encoder: Encoder, value: SizesDto) {
        // As in deserialize, locals are numbered from hasData back to id, so local3 is written at
        // index 0 and local0 at index 3.
        val local0 = value.hasData
        val local1 = value.value
        val local2 = value.displayOrder
        val local3 = value.id
        val output = encoder.beginStructure(descriptor)
        if (output.g(descriptor) || local3 != null) {
            output.encodeNullableSerializableElement(descriptor, 0, LongSerializer, local3)
        }
        if (output.g(descriptor) || local2 != null) {
            output.encodeNullableSerializableElement(descriptor, 1, IntSerializer, local2)
        }
        if (output.g(descriptor) || local1 != null) {
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, local1)
        }
        if (output.g(descriptor) || local0 != null) {
            output.encodeNullableSerializableElement(descriptor, 3, BooleanSerializer, local0)
        }
        output.endStructure(descriptor)
    }
}
