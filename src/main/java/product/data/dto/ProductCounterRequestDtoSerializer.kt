/*
 * Serializer for the product counter request, which has two optional, nullable ids, model and
 * option. deserialize reads whichever of the two the decoder reports and keeps null for any that
 * is absent, with no presence check. serialize writes each id only when it is non-null or the
 * format encodes defaults, so null ids normally vanish from the output. Visibility checks are
 * suppressed so the file can use kotlinx.serialization internals.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package product.data.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ProductCounterRequestDtoSerializer : GeneratedSerializer<ProductCounterRequestDto> {
    override val descriptor: SerialDescriptor = run {
        val serialDesc = PluginGeneratedSerialDescriptor(
            "com.lcw.feature.product.data.model.productDetail.ProductCounterRequestDto", this, 2)
        // true marks both elements optional, which matches the lack of any missing-field check in
        // deserialize.
        serialDesc.addElement("modelId", true)
        serialDesc.addElement("optionId", true)
        serialDesc
    }

    override fun childSerializers(): Array<KSerializer<*>>
    {
        val longSer: LongSerializer = LongSerializer
        // Both ids use the nullable Long serializer, in index order.
        return arrayOf(longSer.nullable, longSer.nullable)
    }

    override fun deserialize(decoder: Decoder): ProductCounterRequestDto {
        val dec: Decoder = decoder
        val desc: SerialDescriptor = descriptor
        var readAll: Boolean
        readAll = true
        var index: Int
        var modelIdCreate: Long? = null
        var optionIdCreate: Long? = null
        // An empty structure decodes to ProductCounterRequestDto(null, null).
        val structDecoder: CompositeDecoder = dec.beginStructure(desc)
        while (readAll) {
            // Any index other than 0, 1 and DECODE_DONE throws UnknownFieldException.
            index = structDecoder.decodeElementIndex(desc)
            when (index) {
                CompositeDecoder.DECODE_DONE -> readAll = false
                0 -> {
                    modelIdCreate = structDecoder.decodeNullableSerializableElement(desc, 0,
                        LongSerializer, modelIdCreate)
                }
                1 -> {
                    optionIdCreate = structDecoder.decodeNullableSerializableElement(desc, 1,
                        LongSerializer, optionIdCreate)
                }

                else -> throw UnknownFieldException(index)

            }
        }
        structDecoder.endStructure(desc)
        return ProductCounterRequestDto(modelIdCreate, optionIdCreate)
    }

    override fun serialize(encoder: Encoder, value: ProductCounterRequestDto)
    {
        val encCompositeOutput: CompositeEncoder = encoder.beginStructure(descriptor)
        val desc: SerialDescriptor = descriptor
        // Example: modelId 5 and optionId null, with defaults not encoded, writes only modelId,
        // and both null writes an empty structure.
        if (encCompositeOutput.shouldEncodeElementDefault(desc, 0) || value.modelId != null) encCompositeOutput.encodeNullableSerializableElement(
            desc, 0, LongSerializer, value.modelId)
        if (encCompositeOutput.shouldEncodeElementDefault(desc, 1) || value.optionId != null) encCompositeOutput.encodeNullableSerializableElement(
            desc, 1, LongSerializer, value.optionId)
        // endStructure closes the structure opened by beginStructure and must come after both
        // elements.
        encCompositeOutput.endStructure(desc)
    }

}
