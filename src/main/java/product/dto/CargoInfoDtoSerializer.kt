/*
 * Converts CargoInfoDto to and from a structure of two optional, nullable elements: title as a
 * string at index 0 and items as a list of ReturnMessageDto at index 1. The serializer for items
 * is not fixed here; it is read from slot 1 of CargoInfoDto.serializers, and childSerializers and
 * both directions use that same slot. deserialize collects whichever elements the decoder yields
 * and builds the object after the end is signalled. serialize writes title and then items, under
 * the null rule noted below.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package product.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

internal object CargoInfoDtoSerializer : GeneratedSerializer<CargoInfoDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.lcw.feature.product.data.model.product.CargoInfoDto",
            this,
            2
        ).apply {
            addElement("title", true)
            addElement("items", true)
        }

    /**
     * The !! throws NullPointerException if slot 1 of CargoInfoDto.serializers is null. The same
     * lookup is repeated in deserialize and serialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer.nullable,
            CargoInfoDto.serializers[1]!!.value.nullable
        )
    }

    override fun deserialize(decoder: Decoder): CargoInfoDto {
        var readEverything = true
        var values = 0
        var local0: String? = null
        var local1: List<ReturnMessageDto>? = null
        val input = decoder.beginStructure(descriptor)
        // The array is read once before the loop, so every index-1 branch uses the same array.
        val loccargoInfoDtoSerializers = CargoInfoDto.serializers
        while (readEverything) {
            // -1 ends the loop, and any index other than 0 or 1 throws UnknownFieldException. If a
            // key is seen twice, the later value is kept.
            when (val readElement = input.decodeElementIndex(descriptor)) {
                -1 -> readEverything = false
                0 -> {
                    local0 =
                        input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, local0) as String?
                    values = values or 1
                }
                1 -> {
                    local1 = input.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        loccargoInfoDtoSerializers[1]!!.value, local1
                    ) as List<ReturnMessageDto>?
                    values = values or 2
                }
                else -> throw UnknownFieldException(readElement)
            }
        }
        // If neither key appeared, both locals are still null and CargoInfoDto(null, null) is
        // returned.
        input.endStructure(descriptor)
        // The constructor takes title and items.
        return CargoInfoDto(local0, local1)
    }

    override fun serialize(encoder: Encoder, value: CargoInfoDto) {
        val local0 = value.items
        val local1 = value.title
        val output = encoder.beginStructure(descriptor)
        val loccargoInfoDtoSerializers = CargoInfoDto.serializers
        // title and items are each skipped when null, unless the encoder asks for default values.
        if (output.shouldEncodeElementDefault(descriptor, 0) || local1 != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                0,
                StringSerializer,
                local1
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || local0 != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                1,
                loccargoInfoDtoSerializers[1]!!.value,
                local0
            )
        }
        output.endStructure(descriptor)
    }

}
