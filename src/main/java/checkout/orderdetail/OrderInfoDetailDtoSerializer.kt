/*
 * Converts an OrderInfoDetailDto to and from a structured format through thirteen nullable
 * elements: strings, a Long, Booleans, Doubles, a list of ShipmentStateMessageDto and a
 * CardPointInfo. The descriptor, childSerializers, serialize and deserialize all address the
 * elements by the same indices 0 to 12, so an element's position must agree in all four. For the
 * list at index 6 the serializer is not built here but read from OrderInfoDetailDto.serializers, a
 * value every path fetches lazily. Decoding fills only the keys present and then builds the object
 * positionally. Encoding writes in index order and omits nulls unless the format encodes defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.orderdetail

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object OrderInfoDetailDtoSerializer : GeneratedSerializer<OrderInfoDetailDto> {
    /**
     * Each name becomes a key in the encoded form, and the true flag makes every element optional,
     * so a payload carrying only some of these keys, or none, still decodes.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.orderdetail.OrderInfoDetailDto", this, 13).apply {
            addElement("orderDate", true)
            addElement("orderId", true)
            addElement("orderDateStr", true)
            addElement("orderNumber", true)
            // Index 4 is a nullable Boolean, so the key may be absent, null, true or false; an
            // absent key and an explicit null both leave the property null.
            addElement("isPelsaBex", true)
            addElement("orderSummary", true)
            addElement("orderDetailMessages", true)
            // Amounts appear twice, as a Double at index 7 or 9 and as a String at 8 or 10; the
            // two are separate elements and nothing here checks that they agree.
            addElement("totalOrderPrice", true)
            addElement("totalOrderPriceStr", true)
            addElement("refundedAmount", true)
            addElement("refundedAmountStr", true)
            addElement("consolidatedOrder", true)
            addElement("showDortavanInfoPopup", true)
        }

    /**
     * Entry N must be the serializer for descriptor element N. The index 6 entry comes from
     * OrderInfoDetailDto.serializers and is cast to a concrete list type; generic types are erased
     * at runtime, so that cast checks nothing about the element type.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer().nullable, Long.serializer().nullable, String.serializer().nullable,
            String.serializer().nullable, Boolean.serializer().nullable, String.serializer().nullable,
            (OrderInfoDetailDto.serializers[6].value as KSerializer<List<ShipmentStateMessageDto?>>).nullable, Double.serializer().nullable,
            String.serializer().nullable, Double.serializer().nullable, String.serializer().nullable,
            CardPointInfoSerializer.nullable, Boolean.serializer().nullable
        )

    override fun serialize(encoder: Encoder, value: OrderInfoDetailDto) {
        // Fetched once so index 6 can reuse the list serializer owned by OrderInfoDetailDto
        // instead of building a new one.
        val serializers = OrderInfoDetailDto.serializers
        val g = value
        encoder.encodeStructure(descriptor) {
            // Elements are written in index order. A null property produces no key unless
            // shouldEncodeElementDefault returns true, which with Json happens when encodeDefaults
            // is enabled; for example, orderDate = null under Json's default settings writes no
            // orderDate key.
            if (shouldEncodeElementDefault(descriptor, 0) || g.orderDate != null) encodeNullableSerializableElement(
                descriptor,
                0,
                String.serializer(),
                g.orderDate
            )
            if (shouldEncodeElementDefault(descriptor, 1) || g.orderId != null) encodeNullableSerializableElement(
                descriptor,
                1,
                Long.serializer(),
                g.orderId
            )
            if (shouldEncodeElementDefault(descriptor, 2) || g.orderDateStr != null) encodeNullableSerializableElement(
                descriptor,
                2,
                String.serializer(),
                g.orderDateStr
            )
            if (shouldEncodeElementDefault(descriptor, 3) || g.orderNumber != null) encodeNullableSerializableElement(
                descriptor,
                3,
                String.serializer(),
                g.orderNumber
            )
            if (shouldEncodeElementDefault(descriptor, 4) || g.isPelsaBex != null) encodeNullableSerializableElement(
                descriptor,
                4,
                Boolean.serializer(),
                g.isPelsaBex
            )
            if (shouldEncodeElementDefault(descriptor, 5) || g.orderSummary != null) encodeNullableSerializableElement(
                descriptor,
                5,
                String.serializer(),
                g.orderSummary
            )
            // Uses the same list serializer as deserialize, so each ShipmentStateMessageDto entry,
            // including null entries, goes through the element serializer held in
            // OrderInfoDetailDto.serializers.
            if (shouldEncodeElementDefault(descriptor, 6) || g.orderDetailMessages != null) encodeNullableSerializableElement(
                descriptor,
                6,
                serializers[6].value as SerializationStrategy<List<ShipmentStateMessageDto?>>,
                g.orderDetailMessages
            )
            if (shouldEncodeElementDefault(descriptor, 7) || g.totalOrderPrice != null) encodeNullableSerializableElement(
                descriptor,
                7,
                Double.serializer(),
                g.totalOrderPrice
            )
            if (shouldEncodeElementDefault(descriptor, 8) || g.totalOrderPriceStr != null) encodeNullableSerializableElement(
                descriptor,
                8,
                String.serializer(),
                g.totalOrderPriceStr
            )
            if (shouldEncodeElementDefault(descriptor, 9) || g.refundedAmount != null) encodeNullableSerializableElement(
                descriptor,
                9,
                Double.serializer(),
                g.refundedAmount
            )
            if (shouldEncodeElementDefault(descriptor, 10) || g.refundedAmountStr != null) encodeNullableSerializableElement(
                descriptor,
                10,
                String.serializer(),
                g.refundedAmountStr
            )
            // consolidatedOrder is written with CardPointInfoSerializer, so its encoded shape is
            // whatever that serializer produces, and deserialize reads it back with the same
            // serializer.
            if (shouldEncodeElementDefault(descriptor, 11) || g.consolidatedOrder != null) encodeNullableSerializableElement(
                descriptor,
                11,
                CardPointInfoSerializer,
                g.consolidatedOrder
            )
            if (shouldEncodeElementDefault(descriptor, 12) || g.showDortavanInfoPopup != null) encodeNullableSerializableElement(
                descriptor,
                12,
                Boolean.serializer(),
                g.showDortavanInfoPopup
            )
        }
    }

    override fun deserialize(decoder: Decoder): OrderInfoDetailDto = decoder.decodeStructure(descriptor) {
        val serializers = OrderInfoDetailDto.serializers
        // Each local starts at null and stays null unless its key is read, which is why every
        // constructor argument can be missing from the input.
        var inputOrderDate: String? = null
        var inputOrderId: Long? = null
        var inputOrderDateStr: String? = null
        var inputOrderNumber: String? = null
        var inputIsPelsaBex: Boolean? = null
        var inputOrderSummary: String? = null
        var inputOrderDetailMessages: List<ShipmentStateMessageDto?>? = null
        var inputTotalOrderPrice: Double? = null
        var inputTotalOrderPriceStr: String? = null
        var inputRefundedAmount: Double? = null
        var inputRefundedAmountStr: String? = null
        var inputConsolidatedOrder: CardPointInfo? = null
        var inputShowDortavanInfoPopup: Boolean? = null

        var bitMask = 0
        var loop = true
        while (loop) {
            // Keys arrive in input order, not index order; DECODE_DONE ends the loop, and any
            // index outside 0 to 12 throws UnknownFieldException.
            when (val index = decodeElementIndex(descriptor)) {
                0 -> {
                    inputOrderDate = decodeNullableSerializableElement(descriptor, 0, String.serializer(), inputOrderDate)
                    // Reading element N sets bit 1 shl N; for example, index 12 sets
                    // 0b1000000000000, which is 4096.
                    bitMask = bitMask or 0b1
                }
                1 -> {
                    inputOrderId = decodeNullableSerializableElement(descriptor, 1, Long.serializer(), inputOrderId)
                    bitMask = bitMask or 0b10
                }
                2 -> {
                    inputOrderDateStr = decodeNullableSerializableElement(descriptor, 2, String.serializer(), inputOrderDateStr)
                    bitMask = bitMask or 0b100
                }
                3 -> {
                    inputOrderNumber = decodeNullableSerializableElement(descriptor, 3, String.serializer(), inputOrderNumber)
                    bitMask = bitMask or 0b1000
                }
                4 -> {
                    inputIsPelsaBex = decodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), inputIsPelsaBex)
                    bitMask = bitMask or 0b10000
                }
                5 -> {
                    inputOrderSummary = decodeNullableSerializableElement(descriptor, 5, String.serializer(), inputOrderSummary)
                    bitMask = bitMask or 0b100000
                }
                6 -> {
                    // The cast lets the nullable list be decoded with the serializer taken from
                    // OrderInfoDetailDto.serializers; an explicit null in the input leaves the
                    // property null.
                    inputOrderDetailMessages = decodeNullableSerializableElement(descriptor, 6, serializers[6].value as DeserializationStrategy<List<ShipmentStateMessageDto?>?>, inputOrderDetailMessages)
                    bitMask = bitMask or 0b1000000
                }
                7 -> {
                    inputTotalOrderPrice = decodeNullableSerializableElement(descriptor, 7, Double.serializer(), inputTotalOrderPrice)
                    bitMask = bitMask or 0b10000000
                }
                8 -> {
                    inputTotalOrderPriceStr = decodeNullableSerializableElement(descriptor, 8, String.serializer(), inputTotalOrderPriceStr)
                    bitMask = bitMask or 0b100000000
                }
                9 -> {
                    inputRefundedAmount = decodeNullableSerializableElement(descriptor, 9, Double.serializer(), inputRefundedAmount)
                    bitMask = bitMask or 0b1000000000
                }
                10 -> {
                    inputRefundedAmountStr = decodeNullableSerializableElement(descriptor, 10, String.serializer(), inputRefundedAmountStr)
                    bitMask = bitMask or 0b10000000000
                }
                11 -> {
                    // Decoded with CardPointInfoSerializer into a CardPointInfo, the same
                    // serializer childSerializers lists at index 11.
                    inputConsolidatedOrder = decodeNullableSerializableElement(
                        descriptor,
                        11,
                        CardPointInfoSerializer,
                        inputConsolidatedOrder
                    )
                    bitMask = bitMask or 0b100000000000
                }
                12 -> {
                    // For a scalar like this Boolean, a key repeated in the input keeps the value
                    // read last.
                    inputShowDortavanInfoPopup = decodeNullableSerializableElement(descriptor, 12, Boolean.serializer(), inputShowDortavanInfoPopup)
                    bitMask = bitMask or 0b1000000000000
                }
                CompositeDecoder.DECODE_DONE -> loop = false
                else -> throw UnknownFieldException(index)
            }
        }
        // Arguments are passed by position, so they must follow the constructor's parameter order.
        // Several neighbours share a type, such as the Strings at indices 2, 3 and 5, so swapping
        // two of them would still compile but would put values in the wrong properties.
        OrderInfoDetailDto(inputOrderDate, inputOrderId, inputOrderDateStr, inputOrderNumber, inputIsPelsaBex,
            inputOrderSummary, inputOrderDetailMessages, inputTotalOrderPrice, inputTotalOrderPriceStr,
            inputRefundedAmount, inputRefundedAmountStr, inputConsolidatedOrder, inputShowDortavanInfoPopup
        )
    }
}
