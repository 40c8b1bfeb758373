/*
 * Serializes OrderCancelReasonResponseDto with status at index 0 and cancelReasons at index 1. The
 * status uses ResponseStatusSerializer. The list uses the lazy serializer in slot 1 of the
 * companion's serializers array, so childSerializers, deserialize and serialize all share one
 * instance. Because that array is typed loosely, each use casts the value back to the list type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package cancelreason

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@Suppress("UNCHECKED_CAST")
@OptIn(InternalSerializationApi::class)
object OrderCancelReasonResponseDtoSerializer : GeneratedSerializer<OrderCancelReasonResponseDto> {
    /**
     * Both elements are optional, so a response missing either key decodes with null in that
     * field.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.orderdetail.cancelreason.OrderCancelReasonResponseDto", this, 2).apply {
        addElement("status", true)
        addElement("cancelReasons", true)
    }

    /**
     * The !! depends on slot 1 being filled; slot 0 is null and cannot be read this way.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            ResponseStatusSerializer.nullable,
            (OrderCancelReasonResponseDto.serializers[1]!!.value as KSerializer<List<CancelReasonDto>>).nullable
        )
    }

    /**
     * Reads elements in whatever order the decoder reports them until it returns -1; an index
     * other than 0 or 1 throws UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): OrderCancelReasonResponseDto {
        val descriptor: SerialDescriptor = this.descriptor
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        var status: ResponseStatus? = null
        var cancelReasons: List<CancelReasonDto>? = null
        var more = true
        while (more) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> more = false
                0 -> status = input.decodeNullableSerializableElement(descriptor, 0, ResponseStatusSerializer, status)
                // Each list entry is decoded through CancelReasonDtoSerializer, which the lazy
                // ListSerializer wraps.
                1 -> cancelReasons = input.decodeNullableSerializableElement(descriptor, 1, OrderCancelReasonResponseDto.serializers[1]!!.value as DeserializationStrategy<List<CancelReasonDto>>, cancelReasons)
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // The status goes to the BaseResponse constructor rather than to a field declared here.
        return OrderCancelReasonResponseDto(status, cancelReasons)
    }

    override fun serialize(
        encoder: Encoder,
        value: OrderCancelReasonResponseDto
    ) {
        val descriptor: SerialDescriptor = this.descriptor
        val outputStream: CompositeEncoder = encoder.beginStructure(descriptor)
        // The base class writes the inherited status element.
        BaseResponse.writeSelf(value, outputStream, descriptor)
        // Like the other serializer, a null list is skipped unless the format asks for defaults to
        // be encoded.
        if (outputStream.shouldEncodeElementDefault(descriptor, 1) || value.cancelReasons != null) {
            outputStream.encodeNullableSerializableElement(
                descriptor,
                1,
                OrderCancelReasonResponseDto.serializers[1]!!.value as SerializationStrategy<List<CancelReasonDto>>,
                value.cancelReasons
            )
        }
        outputStream.endStructure(descriptor)
    }
}
