/*
 * Reads and writes HeightsDto as a structure of three nullable, optional fields: a Long id, an Int
 * displayOrder and a Boolean hasData. The descriptor's element order defines the indices that
 * childSerializers, deserialize and serialize all rely on, so the three must change together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package product.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object HeightsDtoSerializer : GeneratedSerializer<HeightsDto> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lcw.feature.product.data.model.product.HeightsDto", this, 3
    )
    .apply {
        addElement("id", true)
        addElement("displayOrder", true)
        addElement("hasData", true)
    }

    /**
     * Serializers in index order are Long for 0, Int for 1 and Boolean for 2.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Long.serializer().nullable,
            Int.serializer().nullable,
            Boolean.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): HeightsDto {
        var id: Long? = null
        var displayOrder: Int? = null
        var hasData: Boolean? = null

        val input = decoder.beginStructure(descriptor)
        // Fields can arrive in any order because each decoded index selects its own slot. For JSON
        // input {"hasData":true,"id":3}, index 2 and then index 0 are read, -1 ends the loop, and
        // the result is HeightsDto(3, null, true).
        loop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> id = input.decodeNullableSerializableElement(descriptor, 0, Long.serializer(), id)
                1 -> displayOrder = input.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), displayOrder)
                2 -> hasData = input.decodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), hasData)
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure must follow the loop so the decoder can close the structure opened by
        // beginStructure.
        input.endStructure(descriptor)

        return HeightsDto(id, displayOrder, hasData)
    }

    override fun serialize(encoder: Encoder, value: HeightsDto) {
        val output = encoder.beginStructure(descriptor)

        // Null fields are skipped unless the encoder requests defaults, so HeightsDto(null, 2,
        // null) writes only displayOrder under a format that omits defaults.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.id != null) {
            output.encodeNullableSerializableElement(descriptor, 0, Long.serializer(), value.id)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.displayOrder != null) {
            output.encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.displayOrder)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.hasData != null) {
            output.encodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), value.hasData)
        }

        output.endStructure(descriptor)
    }
}
