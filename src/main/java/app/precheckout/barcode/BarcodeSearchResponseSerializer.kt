/*
 * Serializes and deserializes BarcodeSearchResponse, which has two optional elements: status at
 * index 0 and productModel at index 1. Decoding reads both by index into locals and passes them to
 * the response's constructor. Encoding hands the inherited part to BaseResponse.writeSelf and then
 * writes productModel itself. Both elements are nullable, so absent keys leave null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.precheckout.barcode

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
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
import product.dto.ProductDetailDtoSerializer

object BarcodeSearchResponseSerializer : GeneratedSerializer<BarcodeSearchResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.precheckout.data.model.barcode.BarcodeSearchResponse", this, 2).apply {
            addElement("status", true)
            addElement("productModel", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ResponseStatusSerializer.nullable,
        ProductDetailDtoSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): BarcodeSearchResponse {
        val descriptor = descriptor
        var status: ResponseStatus? = null
        var productModel: ProductDetailDto? = null
        var seenMask = 0
        var reading = true
        val input = decoder.beginStructure(descriptor)
        while (reading) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                // Each known index decodes with its matching serializer and reuses the value read
                // so far; any other index throws UnknownFieldException.
                0 -> status = input.decodeNullableSerializableElement(descriptor, 0, ResponseStatusSerializer, status) .also { seenMask = seenMask or 0x1 }
                1 -> productModel = input.decodeNullableSerializableElement(descriptor, 1, ProductDetailDtoSerializer, productModel) .also { seenMask = seenMask or 0x2 }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return BarcodeSearchResponse(status, productModel)
    }

    override fun serialize(encoder: Encoder, value: BarcodeSearchResponse) {
        val serialDesc = value.productModel
        val descriptor = encoder.beginStructure(descriptor)
        // BaseResponse.writeSelf receives the open output and this descriptor and runs before
        // element 1 is written.
        BaseResponse.writeSelf(value, descriptor, this.descriptor)
        // Here serialDesc holds the product model and descriptor holds the composite output. The
        // model is written when it is non-null or when the format requests defaults, so a null
        // model is otherwise omitted.
        if (descriptor.shouldEncodeElementDefault(this.descriptor, 1).or(serialDesc != null)) {
            descriptor.encodeNullableSerializableElement(this.descriptor, 1, ProductDetailDtoSerializer, serialDesc)
        }
        descriptor.endStructure(this.descriptor)
    }
}
