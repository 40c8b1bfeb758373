/*
 * Handles OrderRefundDetailDto, whose only element, orderRefundList, is an optional list of
 * OrderRefundDto. The list serializer is not named here. It is taken from entry 0 of the DTO's
 * serializers array and cast to the list type in childSerializers, deserialize and serialize
 * alike, so all three must read the same entry.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.orderdetail

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object OrderRefundDetailSerializer : GeneratedSerializer<OrderRefundDetailDto> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.orderdetail.OrderRefundDetailDto",
        OrderRefundDetailSerializer, 1).also {
        it.addElement("orderRefundList", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val thisSerial = OrderRefundDetailDto.serializers
        // Erasure leaves this cast unchecked at runtime, so the entry at index 0 must really
        // serialize List<OrderRefundDto>.
        @Suppress("UNCHECKED_CAST")
        return arrayOf((thisSerial[0].value as KSerializer<List<OrderRefundDto>>).nullable)
    }

    override fun deserialize(decoder: Decoder): OrderRefundDetailDto {
        val desc = descriptor
        val thisSerial = OrderRefundDetailDto.serializers
        var tmpOrderRefundList: List<OrderRefundDto>?
        // one bit per element read from the input
        var bitMask0 = 0

        decoder.beginStructure(desc).run {
            // Starts null so input without orderRefundList, or an empty structure, produces a DTO
            // with a null list.
            tmpOrderRefundList = null
            loop@ while(true) {
                // Loops until -1 marks the end; an index other than 0 throws
                // UnknownFieldException.
                val i: Int = decodeElementIndex(desc)
                when (i) {
                    -1 -> break@loop
                    0 -> {
                        @Suppress("UNCHECKED_CAST")
                        tmpOrderRefundList = decodeNullableSerializableElement(desc, 0, thisSerial[0].value as KSerializer<List<OrderRefundDto>>, tmpOrderRefundList)
                        bitMask0 = bitMask0 or 0b1
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
            endStructure(desc)
        }

        return OrderRefundDetailDto(
            orderRefundList = tmpOrderRefundList
        )
    }

    override fun serialize(encoder: Encoder, value: OrderRefundDetailDto) {
        val desc = descriptor
        val thisSerial = OrderRefundDetailDto.serializers
        val orderRefundList = value.orderRefundList
        encoder.beginStructure(desc).run {
            // An empty list is non-null and always written; a null list is written only if the
            // encoder asks for default values.
            if (shouldEncodeElementDefault(desc, 0) || orderRefundList != null) {
                @Suppress("UNCHECKED_CAST")
                encodeNullableSerializableElement(desc, 0, thisSerial[0].value as KSerializer<List<OrderRefundDto>>, orderRefundList)
            }
            endStructure(desc)
        }
    }
}
