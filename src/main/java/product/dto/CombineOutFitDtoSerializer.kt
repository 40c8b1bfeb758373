/*
 * Reads and writes CombineOutFitDto as a two-field structure: a nullable list of
 * ProductDto.CombineItemListDto and a nullable Long optionId. The list serializer is not built
 * here. It is taken from the first entry of CombineOutFitDto.serializers through its value, and
 * descriptor, childSerializers, deserialize and serialize all share that entry and the same
 * element indices.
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

object CombineOutFitDtoSerializer : GeneratedSerializer<CombineOutFitDto> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lcw.feature.product.data.model.product.CombineOutFitDto", this, 2
    )
    .apply {
        addElement("products", true)
        addElement("optionId", true)
    }

    /**
     * Index 0 wraps the shared list serializer as nullable, so an explicit null in the input
     * decodes to a null list rather than failing.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            CombineOutFitDto.serializers[0].value.nullable,
            Long.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): CombineOutFitDto {
        var products: List<ProductDto.CombineItemListDto>? = null
        var optionId: Long? = null

        val input = decoder.beginStructure(descriptor)
        // The loop stops on -1 and any other unlisted index throws UnknownFieldException; absent
        // fields leave products or optionId null.
        loop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> products = input.decodeNullableSerializableElement(
                    descriptor, 0, CombineOutFitDto.serializers[0].value, products
                )
                1 -> optionId = input.decodeNullableSerializableElement(descriptor, 1, Long.serializer(), optionId)
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)

        return CombineOutFitDto(products, optionId)
    }

    override fun serialize(encoder: Encoder, value: CombineOutFitDto) {
        val output = encoder.beginStructure(descriptor)

        // An empty list is not null, so it is always written; only a null products is skipped when
        // defaults are not encoded.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.products != null) {
            output.encodeNullableSerializableElement(
                descriptor, 0, CombineOutFitDto.serializers[0].value, value.products
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.optionId != null) {
            output.encodeNullableSerializableElement(descriptor, 1, Long.serializer(), value.optionId)
        }

        output.endStructure(descriptor)
    }
}
