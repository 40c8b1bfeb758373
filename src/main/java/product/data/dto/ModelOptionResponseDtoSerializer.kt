/*
 * Serializer for the model-and-option response, whose three elements, status, product model and
 * data, are all optional and nullable. deserialize fills each one from the element index the
 * decoder reports and leaves the rest null, never failing for a missing element. serialize writes
 * the inherited status part through BaseResponse.writeSelf. It writes the other two only when they
 * are non-null or when the format encodes defaults. Visibility checks are suppressed so the file
 * can reach kotlinx.serialization internals.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package product.data.dto

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import product.dto.ProductDetailDto

@OptIn(InternalSerializationApi::class)
object ModelOptionResponseDtoSerializer : GeneratedSerializer<ModelOptionResponseDto> {
    override val descriptor: SerialDescriptor = run {
        val serialDesc = PluginGeneratedSerialDescriptor("com.lcw.feature.product.data.model.productDetail.ModelOptionResponseDto", this, 3)
        serialDesc.addElement("status", true)
        // The serial name "productModel" is the key in the encoded form, while the Kotlin property
        // it fills is productDetail.
        serialDesc.addElement("productModel", true)
        serialDesc.addElement("data", true)
        serialDesc
    }

    override fun childSerializers(): Array<KSerializer<*>>
    {
        // Nested values use the serializers from each class's companion, and their order must
        // match indices 0 to 2.
        return arrayOf(ResponseStatusSerializer.nullable,
            ProductDetailDto.serializer().nullable, DeeplinkProductDto.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): ModelOptionResponseDto {
        val dec: Decoder = decoder
        val desc: SerialDescriptor = descriptor
        var readAll: Boolean
        readAll = true
        var index: Int
        var statusCreate: ResponseStatus? = null
        var productDetailCreate: ProductDetailDto? = null
        var dataCreate: DeeplinkProductDto? = null
        // A body holding only "data" yields a null status and a null product detail.
        val structDecoder: CompositeDecoder = dec.beginStructure(desc)
        while (readAll) {
            // Any index outside 0..2, other than DECODE_DONE, throws UnknownFieldException.
            index = structDecoder.decodeElementIndex(desc)
            when (index) {
                CompositeDecoder.DECODE_DONE -> readAll = false
                0 -> {
                    statusCreate = structDecoder.decodeNullableSerializableElement(desc, 0,
                        ResponseStatusSerializer, statusCreate)
                }
                1 -> {
                    productDetailCreate = structDecoder.decodeNullableSerializableElement(desc, 1,
                        ProductDetailDto.serializer(), productDetailCreate)
                }
                2 -> {
                    dataCreate = structDecoder.decodeNullableSerializableElement(desc, 2,
                        DeeplinkProductDto.serializer(), dataCreate)
                }
                else -> throw UnknownFieldException(index)

            }
        }
        structDecoder.endStructure(desc)
        // productDetail and data go straight into the response's own properties, while status is
        // passed on to BaseResponse through the constructor.
        return ModelOptionResponseDto(statusCreate, productDetailCreate, dataCreate)
    }

    override fun serialize(encoder: Encoder, value: ModelOptionResponseDto)
    {
        val encCompositeOutput = encoder.beginStructure(descriptor)
        val desc: SerialDescriptor = descriptor
        BaseResponse.writeSelf(value, encCompositeOutput, desc)
        // Example: with productDetail null and defaults not encoded, the productModel key is left
        // out of the output.
        if (encCompositeOutput.shouldEncodeElementDefault(desc, 1) || value.productDetail != null) encCompositeOutput.encodeNullableSerializableElement(desc, 1, ProductDetailDto.serializer(), value.productDetail)
        if (encCompositeOutput.shouldEncodeElementDefault(desc, 2) || value.data != null) encCompositeOutput.encodeNullableSerializableElement(desc, 2, DeeplinkProductDto.serializer(), value.data)
        encCompositeOutput.endStructure(desc)
    }

}
