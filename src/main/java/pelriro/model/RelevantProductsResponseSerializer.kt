/*
 * Maps a ProductsDto to and from a two-element structure made of an optional status and an
 * optional result. ResponseStatusSerializer and RelevantProductsResultsSerializer handle the
 * nested values. deserialize marks each element it sees in seenMask (status 1, result 2) and
 * passes the mask with both values to ProductsDto's constructor; nothing here rejects a missing
 * element. serialize lets BaseResponse write its part, then writes result only when it is non-null
 * or defaults are requested.
 */
@file:OptIn(InternalSerializationApi::class)

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pelriro.model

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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer

public object RelevantProductsResponseSerializer : GeneratedSerializer<ProductsDto> {
    override val descriptor: SerialDescriptor

    init {
        // Both elements are marked optional, so an empty structure decodes without error and
        // reaches the constructor with mask 0 and both values null.
        val compositeDecoder = PluginGeneratedSerialDescriptor("com.lcw.feature.precheckout.data.model.pelriRo.RelevantProductsResponse", this, 2)
        compositeDecoder.addElement("status", true)
        compositeDecoder.addElement("result", true)
        descriptor = compositeDecoder
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(ResponseStatusSerializer.nullable, RelevantProductsResultsSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): ProductsDto {
        val classDiscMode: SerialDescriptor = descriptor
        val structureDecoder: CompositeDecoder = decoder.beginStructure(classDiscMode)
        var continueReading = true
        var result: Any? = null
        var seenMask = 0
        var status: Any? = null
        while (continueReading) {
            val decodeElementIndex: Int = structureDecoder.decodeElementIndex(classDiscMode)
            // The loop ends when the index is -1, and an index other than 0 or 1 throws
            // UnknownFieldException.
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        throw UnknownFieldException(decodeElementIndex)
                    }
                    result = structureDecoder.decodeNullableSerializableElement(classDiscMode, 1, RelevantProductsResultsSerializer, result)
                    // A body holding only result gives mask 2, and status reaches the constructor
                    // as null.
                    seenMask = seenMask or 2
                } else {
                    status = structureDecoder.decodeNullableSerializableElement(classDiscMode, 0, ResponseStatusSerializer, status)
                    seenMask = seenMask or 1
                }
            } else {
                continueReading = false
            }
        }
        structureDecoder.endStructure(classDiscMode)
        return ProductsDto(seenMask, status as ResponseStatus?, result as RelevantProductsResults?)
    }

    override fun serialize(encoder: Encoder, value: ProductsDto) {
        val result: RelevantProductsResults? = value.result
        val classDiscMode: SerialDescriptor = descriptor
        val structureEncoder: CompositeEncoder = encoder.beginStructure(classDiscMode)
        // BaseResponse gets the encoder before element 1 is written, which follows the
        // descriptor's order.
        BaseResponse.`write$Self`(value, structureEncoder, classDiscMode)
        // A null result is left out unless the encoder asks for defaults. The outfits response
        // serializer, by contrast, always writes its three nullable elements.
        if (structureEncoder.shouldEncodeElementDefault(classDiscMode, 1) || result != null) {
            structureEncoder.encodeNullableSerializableElement(classDiscMode, 1, RelevantProductsResultsSerializer, result)
        }
        structureEncoder.endStructure(classDiscMode)
    }
}
