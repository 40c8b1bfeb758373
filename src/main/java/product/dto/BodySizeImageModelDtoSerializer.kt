/*
 * Reads and writes BodySizeImageModelDto through kotlinx.serialization as a structure of five
 * nullable, optional fields: an image path, a fit-type string and three Long ids. The descriptor
 * fixes each field's name and index. childSerializers lists the matching serializers in that same
 * index order, and deserialize and serialize both address elements by those indices. Fields
 * missing from the input stay null, and null fields are left out on output unless the format asks
 * for defaults.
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

object BodySizeImageModelDtoSerializer : GeneratedSerializer<BodySizeImageModelDto> {

    /**
     * Element indices 0 to 4 follow the order of the addElement calls, and the true flag lets a
     * decoder accept input where that field is absent.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lcw.feature.product.data.model.product.BodySizeImageModelDto", this, 5
    )
        .apply {
            addElement("imagePath", true)
            addElement("fitPropertyValueId", true)
            addElement("productFitTypeEnum", true)
            addElement("productTypePropertyValueId", true)
            addElement("propertyValueProductGroupMatrixId", true)
        }

    /**
     * This order must match the descriptor indices, so index 1 resolves to a nullable Long;
     * reordering one list without the other would pair fields with the wrong serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            Long.serializer().nullable,
            String.serializer().nullable,
            Long.serializer().nullable,
            Long.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): BodySizeImageModelDto {
        // Each local starts as null, which is the value a field keeps when its key never appears
        // in the input.
        var imagePath: String? = null
        var fitPropertyValueId: Long? = null
        var productFitTypeEnum: String? = null
        var productTypePropertyValueId: Long? = null
        var propertyValueProductGroupMatrixId: Long? = null

        val input = decoder.beginStructure(descriptor)
        // decodeElementIndex yields the index of the next field present, in input order, and -1
        // once the structure is exhausted; an index outside 0 to 4 raises UnknownFieldException.
        loop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                // The current value is passed back in, so if a key occurs twice, the later
                // occurrence replaces the earlier one.
                0 -> imagePath = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), imagePath)
                1 -> fitPropertyValueId = input.decodeNullableSerializableElement(descriptor, 1, Long.serializer(), fitPropertyValueId)
                2 -> productFitTypeEnum = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), productFitTypeEnum)
                3 -> productTypePropertyValueId = input.decodeNullableSerializableElement(descriptor, 3, Long.serializer(), productTypePropertyValueId)
                4 -> propertyValueProductGroupMatrixId = input.decodeNullableSerializableElement(descriptor, 4, Long.serializer(), propertyValueProductGroupMatrixId)
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)

        // Arguments are positional, so their order must match the constructor parameters of
        // BodySizeImageModelDto.
        return BodySizeImageModelDto(
            imagePath,
            fitPropertyValueId,
            productFitTypeEnum,
            productTypePropertyValueId,
            propertyValueProductGroupMatrixId
        )
    }

    override fun serialize(encoder: Encoder, value: BodySizeImageModelDto) {
        val output = encoder.beginStructure(descriptor)

        // A field is written when it holds a value or when the encoder wants defaults written;
        // with fitPropertyValueId = 7 and all else null, a format that omits defaults writes only
        // that element.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.imagePath != null) {
            output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.imagePath)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.fitPropertyValueId != null) {
            output.encodeNullableSerializableElement(descriptor, 1, Long.serializer(), value.fitPropertyValueId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.productFitTypeEnum != null) {
            output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.productFitTypeEnum)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.productTypePropertyValueId != null) {
            output.encodeNullableSerializableElement(descriptor, 3, Long.serializer(), value.productTypePropertyValueId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.propertyValueProductGroupMatrixId != null) {
            output.encodeNullableSerializableElement(descriptor, 4, Long.serializer(), value.propertyValueProductGroupMatrixId)
        }

        output.endStructure(descriptor)
    }
}
