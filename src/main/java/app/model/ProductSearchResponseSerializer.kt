/*
 * Encodes and decodes SerializableModel as a two-element structure: index 0 is a nullable
 * ResponseStatus named status, and index 1 is a required ProductSearchConfirmationByImageDto named
 * result. serialize lets BaseResponse.writeSelfCompat write its part first and then writes result
 * itself. deserialize loops over element indices and records which elements arrived in a bit mask,
 * which it passes with both values to the SerializableModel constructor. childSerializers must
 * list serializers in the same order as the descriptor's elements.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model

import app.customer.dto.ProductSearchConfirmationByImageDto
import app.customer.dto.ProductSearchConfirmationByImageDtoSerializer
import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ProductSearchResponseSerializer : GeneratedSerializer<SerializableModel> {
    override val descriptor: SerialDescriptor

    init {
        // The descriptor declares exactly 2 elements; the second addElement argument marks status
        // as optional and result as required.
        val serialDesc = PluginGeneratedSerialDescriptor("com.lcw.feature.user.data.model.photosearch.ConfirmationSearchProductByImageResponse", this, 2)
        serialDesc.addElement("status", true)
        serialDesc.addElement("result", false)
        descriptor = serialDesc
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(ResponseStatusSerializer.nullable, ProductSearchConfirmationByImageDtoSerializer)
    }
    override fun serialize(encoder: Encoder, value: SerializableModel) {
        val output = encoder.beginStructure(descriptor)
        BaseResponse.writeSelfCompat(value, output, descriptor)
        val resultSerializer: KSerializer<ProductSearchConfirmationByImageDto> = ProductSearchConfirmationByImageDtoSerializer
        output.encodeSerializableElement(descriptor, 1, resultSerializer, value.payload)
        output.endStructure(descriptor)
    }
    override fun deserialize(decoder: Decoder): SerializableModel {
        val input = decoder.beginStructure(descriptor)
        var reading = true
        var status: ResponseStatus? = null
        var result: ProductSearchConfirmationByImageDto? = null
        // Bit 1 records status and bit 2 records result, so input carrying both ends with mask 3
        // and input with only result ends with 2.
        var seenMask = 0
        while (reading) {
            // -1 means the decoder has no more elements; any other index outside 0 and 1 throws
            // UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                0 -> {
                    status = input.decodeNullableSerializableElement(descriptor, 0, ResponseStatusSerializer, status)
                    seenMask = seenMask or 1
                }
                1 -> {
                    result = input.decodeSerializableElement(descriptor, 1, ProductSearchConfirmationByImageDtoSerializer, result)
                    seenMask = seenMask or 2
                }
                -1 -> reading = false
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return SerializableModel(seenMask, status, result)
    }
}
