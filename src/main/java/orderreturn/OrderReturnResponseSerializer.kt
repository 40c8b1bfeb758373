// The generated-serializer API used here is internal to the serialization library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package orderreturn

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Six optional elements: status (0) belongs to the base response, the others to this class, in
 * the order of its constructor; each present element sets bit 1 shl index of the constructor's mask.
 */
object OrderReturnResponseSerializer : GeneratedSerializer<OrderReturnResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.orderdetail.orderreturn.OrderReturnResponse", this, 6).apply {
            addElement("status", true)
            addElement("messages", true)
            addElement("orderDetailItemList", true)
            addElement("orderId", true)
            addElement("returnReasonList", true)
            addElement("nexStep", true)
        }

    @Suppress("UNCHECKED_CAST")
    private fun <T> listOf(index: Int) = OrderReturnResponse.typeSerializers[index]!!.value as KSerializer<List<T>>

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ResponseStatusSerializer.nullable,
        MessagesDto.serializer().nullable,
        listOf<OrderDetailItemDto>(2).nullable,
        LongSerializer.nullable,
        listOf<ReturnReasonDto>(4).nullable,
        StringSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): OrderReturnResponse {
        val input = decoder.beginStructure(descriptor)
        var seen = 0
        var status: ResponseStatus? = null
        var messages: MessagesDto? = null
        var items: List<OrderDetailItemDto>? = null
        var orderId: Long? = null
        var reasons: List<ReturnReasonDto>? = null
        var nexStep: String? = null
        while (true) {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                -1 -> break
                0 -> status = input.decodeNullableSerializableElement(descriptor, 0, ResponseStatusSerializer, status)
                1 -> messages = input.decodeNullableSerializableElement(descriptor, 1, MessagesDto.serializer(), messages)
                2 -> items = input.decodeNullableSerializableElement(descriptor, 2, listOf<OrderDetailItemDto>(2), items)
                3 -> orderId = input.decodeNullableSerializableElement(descriptor, 3, LongSerializer, orderId)
                4 -> reasons = input.decodeNullableSerializableElement(descriptor, 4, listOf<ReturnReasonDto>(4), reasons)
                5 -> nexStep = input.decodeNullableSerializableElement(descriptor, 5, StringSerializer, nexStep)
                else -> throw UnknownFieldException(index)
            }
            seen = seen or (1 shl index)
        }
        input.endStructure(descriptor)
        return OrderReturnResponse(seen, status, messages, items, orderId, reasons, nexStep)
    }

    override fun serialize(encoder: Encoder, value: OrderReturnResponse) {
        val output = encoder.beginStructure(descriptor)
        BaseResponse.writeSelf(value, output, descriptor)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.messages != null) {
            output.encodeNullableSerializableElement(descriptor, 1, MessagesDto.serializer(), value.messages)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.orderDetailItemList != null) {
            output.encodeNullableSerializableElement(descriptor, 2, listOf<OrderDetailItemDto>(2), value.orderDetailItemList)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.orderId != null) {
            output.encodeNullableSerializableElement(descriptor, 3, LongSerializer, value.orderId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.returnReasonList != null) {
            output.encodeNullableSerializableElement(descriptor, 4, listOf<ReturnReasonDto>(4), value.returnReasonList)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.nexStep != null) {
            output.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.nexStep)
        }
        output.endStructure(descriptor)
    }
}
