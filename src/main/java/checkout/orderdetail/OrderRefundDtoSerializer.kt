/*
 * Converts OrderRefundDto to and from kotlinx.serialization formats as two optional, nullable
 * elements: a String title at index 0 and a refund-method list at index 1. The list's serializer
 * is not named here. All three methods fetch it from slot 1 of OrderRefundDto.serializers, so that
 * slot must be non-null, or the !! throws. Absent elements decode to null, and null elements are
 * skipped on encode unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.orderdetail

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object OrderRefundDtoSerializer : GeneratedSerializer<OrderRefundDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lcw.feature.checkout.data.model.orderdetail.OrderRefundDto",
        this,
        2
    ).apply {
        addElement("orderRefundTitle", true)
        addElement("orderRefundMethodList", true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // The list serializer is taken lazily from OrderRefundDto's companion.
        val serializers = OrderRefundDto.serializers
        return arrayOf(
            StringSerializer.nullable,
            (serializers[1]!!.value as KSerializer<Any>).nullable,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): OrderRefundDto {
        val composite = decoder.beginStructure(descriptor)
        val serializers = OrderRefundDto.serializers
        var bitMask = 0
        var orderRefundTitle: String? = null
        // Held as Any? because the element serializer's type is erased here; it is cast to a list
        // only when the result is built.
        var orderRefundMethodList: Any? = null
        var decodeElementIndex = 1

        while (decodeElementIndex != 0) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> decodeElementIndex = 0

                0 -> {
                    orderRefundTitle = composite.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        StringSerializer,
                        orderRefundTitle
                    )
                    bitMask = bitMask or 0x1
                }

                1 -> {
                    // The lazy value is read on each use, and once it has been published it
                    // returns the same serializer.
                    orderRefundMethodList = composite.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        serializers[1]!!.value,
                        orderRefundMethodList
                    )
                    bitMask = bitMask or 0x2
                }

                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)

        // An absent list stays null, and the unchecked cast does not inspect the list's elements.
        return OrderRefundDto(
            orderRefundTitle = orderRefundTitle,
            orderRefundMethodList = orderRefundMethodList as List<Nothing>?
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: OrderRefundDto) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        val serializers = OrderRefundDto.serializers

        val orderRefundTitle = value.orderRefundTitle
        val orderRefundMethodList = value.orderRefundMethodList

        if (output.shouldEncodeElementDefault(descriptor, 0) || orderRefundTitle != null) {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, orderRefundTitle)
        }

        // An empty list is non-null, so it is still written; only null is skipped when defaults
        // are not encoded.
        if (output.shouldEncodeElementDefault(descriptor, 1) || orderRefundMethodList != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                1,
                serializers[1]!!.value as KSerializer<Any>,
                orderRefundMethodList
            )
        }

        output.endStructure(descriptor)
    }
}
