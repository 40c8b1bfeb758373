/*
 * Converts FindBodySizeResultDto to and from any kotlinx.serialization format, in the same shape
 * the serialization plugin generates. The init block builds a descriptor of five optional
 * elements, indexes 0 to 4. childSerializers, deserialize and serialize all address fields by
 * these indexes, so four orders must agree: the addElement calls, the childSerializers array, the
 * when branches, and the constructor arguments. Indexes 1 to 3 take their serializers from the
 * same positions in FindBodySizeResultDto.serializers, and index 4 uses
 * BodySizeStatementResultDtoSerializer.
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

object FindBodySizeResultDtoSerializer : GeneratedSerializer<FindBodySizeResultDto> {
    /**
     * Assigned once in init below. Every method here passes this same descriptor, so the indexes
     * used in deserialize and serialize refer to the names added there.
     */
    override val descriptor: SerialDescriptor


    init {
        // The last argument, 5, is the element count and must equal the number of addElement calls
        // that follow. The first argument is the serial name formats see, which is independent of
        // this object's package.
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.product.data.model.product.FindBodySizeResultDto", this, 5)
        // The true flag marks each element optional, so input without that key decodes without
        // error and the field keeps its starting null.
        serialDescriptor.addElement("productFitTypeEnum", true)
        serialDescriptor.addElement("bodySizeSelectors", true)
        serialDescriptor.addElement("bodySizeMeasurementImages", true)
        serialDescriptor.addElement("bodySizeImages", true)
        serialDescriptor.addElement("bodySizeStatementResult", true)
        descriptor = serialDescriptor
    }

    public override fun childSerializers(): Array<KSerializer<*>> {
        // Array position equals element index: 0 is the string, 1 to 3 come from the same
        // positions in FindBodySizeResultDto.serializers, and 4 is the nested statement
        // serializer. Each is made nullable to match the nullable properties.
        return arrayOf(kotlinx.serialization.internal.StringSerializer.nullable, FindBodySizeResultDto.serializers[1].value.nullable, FindBodySizeResultDto.serializers[2].value.nullable, FindBodySizeResultDto.serializers[3].value.nullable, BodySizeStatementResultDtoSerializer.nullable)
    }

    public override fun deserialize(decoder: Decoder): FindBodySizeResultDto {
        var productFitTypeEnum: String? = null
        var bodySizeSelectors: List<BodySizeSelectorDto>? = null
        var bodySizeMeasurementImages: List<BodySizeMeasurementImageDto>? = null
        var bodySizeImages: List<BodySizeImageDto>? = null
        var bodySizeStatementResult: BodySizeStatementResultDto? = null
        var input = decoder.beginStructure(descriptor)
        // Reads keys in whatever order the input has them until decodeElementIndex reports the end
        // with -1. Any field never seen keeps null.
        while (true)
        {
            val index = input.decodeElementIndex(descriptor)
            // Any index outside -1 to 4 reaches else and throws UnknownFieldException; for
            // example, index 5.
            when (index)
            {
                -1 ->
                    break
                0 ->
                {
                    // The current value is passed as the previous one, so if a key repeats, the
                    // decoder receives what was read earlier.
                    productFitTypeEnum = input.decodeNullableSerializableElement(descriptor, 0, kotlinx.serialization.internal.StringSerializer, productFitTypeEnum)
                }
                1 ->
                {
                    // The serializer comes from the shared array without this specific list type,
                    // so the result is cast to the list type the constructor expects.
                    bodySizeSelectors = input.decodeNullableSerializableElement(descriptor, 1, FindBodySizeResultDto.serializers[1].value, bodySizeSelectors) as List<BodySizeSelectorDto>?
                }
                2 ->
                {
                    bodySizeMeasurementImages = input.decodeNullableSerializableElement(descriptor, 2, FindBodySizeResultDto.serializers[2].value, bodySizeMeasurementImages) as List<BodySizeMeasurementImageDto>?
                }
                3 ->
                {
                    bodySizeImages = input.decodeNullableSerializableElement(descriptor, 3, FindBodySizeResultDto.serializers[3].value, bodySizeImages) as List<BodySizeImageDto>?
                }
                4 ->
                {
                    bodySizeStatementResult = input.decodeNullableSerializableElement(descriptor, 4, BodySizeStatementResultDtoSerializer, bodySizeStatementResult)
                }
                else ->
                    throw UnknownFieldException(index)
            }
        }
        // Closes the structure opened by beginStructure. It runs only after the loop breaks, so a
        // thrown exception skips it.
        input.endStructure(descriptor)
        // Arguments follow element order 0 to 4, the order the constructor takes.
        return FindBodySizeResultDto(productFitTypeEnum, bodySizeSelectors, bodySizeMeasurementImages, bodySizeImages, bodySizeStatementResult)
    }

    override fun serialize(encoder: Encoder, value: FindBodySizeResultDto) {
        // Every element written below goes through this output, which endStructure closes at the
        // end.
        var output = encoder.beginStructure(descriptor)
        // Null fields are written only when the format asks for defaults.
        var productFitTypeEnum = value.productFitTypeEnum
        if (output.g(descriptor) || productFitTypeEnum != null)
        {
            // Reads value.productFitTypeEnum again rather than the local copy; both hold the same
            // reference.
            output.encodeNullableSerializableElement(descriptor, 0, kotlinx.serialization.internal.StringSerializer, (value.productFitTypeEnum))
        }
        var bodySizeSelectors = value.bodySizeSelectors
        if (output.g(descriptor) || bodySizeSelectors != null)
        {
            output.encodeNullableSerializableElement(descriptor, 1, FindBodySizeResultDto.serializers[1].value, (value.bodySizeSelectors))
        }
        var bodySizeMeasurementImages = value.bodySizeMeasurementImages
        if (output.g(descriptor) || bodySizeMeasurementImages != null)
        {
            output.encodeNullableSerializableElement(descriptor, 2, FindBodySizeResultDto.serializers[2].value, (value.bodySizeMeasurementImages))
        }
        var bodySizeImages = value.bodySizeImages
        if (output.g(descriptor) || bodySizeImages != null)
        {
            output.encodeNullableSerializableElement(descriptor, 3, FindBodySizeResultDto.serializers[3].value, (value.bodySizeImages))
        }
        var bodySizeStatementResult = value.bodySizeStatementResult
        if (output.g(descriptor) || bodySizeStatementResult != null)
        {
            output.encodeNullableSerializableElement(descriptor, 4, BodySizeStatementResultDtoSerializer, (value.bodySizeStatementResult))
        }
        // A field skipped above leaves no key, and deserialize reads it back as null because each
        // element is optional.
        output.endStructure(descriptor)
    }
}
