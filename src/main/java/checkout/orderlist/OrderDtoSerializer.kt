/*
 * Converts OrderDto to and from a structure of 13 optional, nullable elements through the
 * kotlinx.serialization encoder and decoder APIs. The descriptor built in init fixes each
 * element's name and index, and childSerializers, deserialize and serialize must use the same
 * index for the same property. The two list elements share their serializers with
 * OrderDto.typeSerializers. Decoding gathers values plus a bit mask of the elements seen and hands
 * both to OrderDto's mask constructor, while encoding omits null properties unless the encoder
 * asks for defaults. The suppression lets the file reference library declarations the compiler
 * would otherwise report as not visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.orderlist

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object OrderDtoSerializer : GeneratedSerializer<OrderDto> {
    override val descriptor: SerialDescriptor

    init {
        // 13 is the element count and must equal the number of addElement calls. Passing this lets
        // the descriptor reach childSerializers for its element descriptors.
        val serialClassDescImpl =
            PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.orderlist.OrderDto", this, 13)
        // The call order fixes indices 0 to 12. The true argument marks each element optional, so
        // a missing key leaves its property null instead of failing.
        serialClassDescImpl.addElement("orderDate", true)
        serialClassDescImpl.addElement("orderDateStr", true)
        serialClassDescImpl.addElement("orderNumber", true)
        serialClassDescImpl.addElement("orderId", true)
        serialClassDescImpl.addElement("totalPrice", true)
        serialClassDescImpl.addElement("totalPriceStr", true)
        serialClassDescImpl.addElement("orderProductList", true)
        // This element and the next use names unlike their properties: orderInfoMessage maps to
        // orderInfoMessageDto, and statusMessages maps to statusMessageList.
        serialClassDescImpl.addElement("orderInfoMessage", true)
        serialClassDescImpl.addElement("statusMessages", true)
        serialClassDescImpl.addElement("deliveryMethodId", true)
        serialClassDescImpl.addElement("orderStatusColorHexCode", true)
        serialClassDescImpl.addElement("isConsolidatedActive", true)
        serialClassDescImpl.addElement("customerId", true)
        descriptor = serialClassDescImpl
    }

    /**
     * Returns one nullable serializer per index, in descriptor order. Reading slots 6 and 8 forces
     * the lazy list serializers, and an empty slot there would throw NullPointerException.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val kSerializerArr = OrderDto.typeSerializers
        val stringSerializer = StringSerializer
        val longSerializer = LongSerializer

        return arrayOf<KSerializer<*>>(
            stringSerializer.nullable, stringSerializer.nullable,
            stringSerializer.nullable, longSerializer.nullable,
            DoubleSerializer.nullable, stringSerializer.nullable,
            kSerializerArr[6]!!.value.nullable, OrderInfoMessageDtoSerializer.nullable,
            kSerializerArr[8]!!.value.nullable, longSerializer.nullable,
            stringSerializer.nullable, BooleanSerializer.nullable,
            longSerializer.nullable
        )
    }

    /**
     * Reads elements in whatever order the decoder reports them until it returns -1, then builds
     * the DTO from the collected values and the mask.
     */
    override fun deserialize(decoder: Decoder): OrderDto {
        val beginStructure: CompositeDecoder = decoder.beginStructure(descriptor)
        val kSerializerArr = OrderDto.typeSerializers

        // d keeps the loop going, and i gets bit 1 shl n for each element n read. Reading only
        // orderId (3) and customerId (12) gives 8 or 4096 = 4104.
        var d = true; var i = 0
        // Locals are named by type, not by index: str5 holds element 10, l2 element 9, bool
        // element 11 and l3 element 12.
        var str: String? = null; var str2: String? = null
        var str3: String? = null; var l: Long? = null
        var d2: Double? = null; var str4: String? = null
        var str5: String? = null; var l2: Long? = null
        var bool: Boolean? = null
        var l3: Long? = null; var list: List<OrderProductDto>? = null
        var orderInfoMessageDto: OrderInfoMessageDto? = null
        var list2: List<StatusMessageDto>? = null
        while (d) {
            // A key seen twice re-enters its branch with the earlier value passed as
            // previousValue, and its mask bit is simply set again.
            val decodeElementIndex: Int = beginStructure.decodeElementIndex(descriptor)
            // -1 ends the loop, and an index outside 0 to 12 falls to else and throws
            // UnknownFieldException.
            when (decodeElementIndex) {
                -1 -> d = false
                0 -> {
                    // An explicit null still sets bit 0, so the property ends as null, just as
                    // with an absent key.
                    str = beginStructure.decodeNullableSerializableElement(
                        descriptor, 0, StringSerializer, str
                    )
                    i = i or 1
                }
                1 -> {
                    str2 = beginStructure.decodeNullableSerializableElement(
                        descriptor, 1, StringSerializer, str2
                    )
                    i = i or 2
                }
                2 -> {
                    str3 = beginStructure.decodeNullableSerializableElement(
                        descriptor, 2, StringSerializer, str3
                    )
                    i = i or 4
                }
                3 -> {
                    l = beginStructure.decodeNullableSerializableElement(
                        descriptor, 3, LongSerializer, l
                    )
                    i = i or 8
                }
                4 -> {
                    d2 = beginStructure.decodeNullableSerializableElement(
                        descriptor, 4, DoubleSerializer, d2
                    )
                    i = i or 16
                }
                5 -> {
                    str4 = beginStructure.decodeNullableSerializableElement(
                        descriptor, 5, StringSerializer, str4
                    )
                    i = i or 32
                }
                6 -> {
                    // The lazy serializer is typed KSerializer<Any>, so the decoded value is cast
                    // back to the list type; the same applies at index 8.
                    list = beginStructure.decodeNullableSerializableElement(
                        descriptor, 6, kSerializerArr[6]!!.value, list
                    ) as List<OrderProductDto>?
                    i = i or 64
                }
                7 -> {
                    orderInfoMessageDto = beginStructure.decodeNullableSerializableElement(
                        descriptor, 7, OrderInfoMessageDtoSerializer, orderInfoMessageDto
                    )
                    i = i or 128
                }
                8 -> {
                    list2 = beginStructure.decodeNullableSerializableElement(
                        descriptor, 8, kSerializerArr[8]!!.value, list2
                    ) as List<StatusMessageDto>?
                    i = i or 256
                }
                9 -> {
                    l2 = beginStructure.decodeNullableSerializableElement(
                        descriptor, 9, LongSerializer, l2
                    )
                    i = i or 512
                }
                10 -> {
                    str5 = beginStructure.decodeNullableSerializableElement(
                        descriptor, 10, StringSerializer, str5
                    )
                    i = i or 1024
                }
                11 -> {
                    bool = beginStructure.decodeNullableSerializableElement(
                        descriptor, 11, BooleanSerializer, bool
                    )
                    i = i or 2048
                }
                12 -> {
                    l3 = beginStructure.decodeNullableSerializableElement(
                        descriptor, 12, LongSerializer, l3
                    )
                    i = i or 4096
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // Closes the structure opened by beginStructure before the object is built, so each
        // beginStructure here is paired with one endStructure.
        beginStructure.endStructure(descriptor)
        // Arguments follow the mask constructor's parameter order, not the local names: l2
        // (deliveryMethodId) comes before str5 (orderStatusColorHexCode).
        return OrderDto(
            i, str, str2, str3, l, d2, str4, list,
            orderInfoMessageDto, list2, l2, str5, bool, l3
        )
    }

    /**
     * Writes elements in index order, skipping one only when its property is null and
     * shouldEncodeElementDefault returns false. In that case an order with just orderId set writes
     * element 3 alone.
     */
    override fun serialize(encoder: Encoder, value: OrderDto) {
        val beginStructure: CompositeEncoder = encoder.beginStructure(descriptor)
        val kSerializerArr = OrderDto.typeSerializers
        // Each default is null, so the null check stands in for comparing the property with its
        // default.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || value.orderDate != null)
            beginStructure.encodeNullableSerializableElement(
                descriptor, 0, StringSerializer, value.orderDate
            )
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || value.orderDateStr != null)
            beginStructure.encodeNullableSerializableElement(
                descriptor, 1, StringSerializer, value.orderDateStr
            )
        if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || value.orderNumber != null)
            beginStructure.encodeNullableSerializableElement(
                descriptor, 2, StringSerializer, value.orderNumber
            )

        if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || value.orderId != null)
            beginStructure.encodeNullableSerializableElement(
                descriptor, 3, LongSerializer, value.orderId
            )

        if (beginStructure.shouldEncodeElementDefault(descriptor, 4) || value.totalPrice != null)
            beginStructure.encodeNullableSerializableElement(
                descriptor, 4, DoubleSerializer, value.totalPrice
            )

        if (beginStructure.shouldEncodeElementDefault(descriptor, 5) || value.totalPriceStr != null)
            beginStructure.encodeNullableSerializableElement(
                descriptor, 5, StringSerializer, value.totalPriceStr
            )

        if (beginStructure.shouldEncodeElementDefault(descriptor, 6) || value.orderProductList != null)
            // Uses the same lazy list serializer that decoding uses at index 6, so both directions
            // share one instance.
            beginStructure.encodeNullableSerializableElement(
                descriptor, 6, kSerializerArr[6]!!.value, value.orderProductList
            )

        if (beginStructure.shouldEncodeElementDefault(descriptor, 7) || value.orderInfoMessageDto != null)
            beginStructure.encodeNullableSerializableElement(
                descriptor, 7, OrderInfoMessageDtoSerializer, value.orderInfoMessageDto
            )

        if (beginStructure.shouldEncodeElementDefault(descriptor, 8) || value.statusMessageList != null)
            beginStructure.encodeNullableSerializableElement(
                descriptor, 8, kSerializerArr[8]!!.value, value.statusMessageList
            )

        if (beginStructure.shouldEncodeElementDefault(descriptor, 9) || value.deliveryMethodId != null)
            beginStructure.encodeNullableSerializableElement(
                descriptor, 9, LongSerializer, value.deliveryMethodId
            )

        if (beginStructure.shouldEncodeElementDefault(descriptor, 10) || value.orderStatusColorHexCode != null)
            beginStructure.encodeNullableSerializableElement(
                descriptor, 10, StringSerializer, value.orderStatusColorHexCode
            )

        if (beginStructure.shouldEncodeElementDefault(descriptor, 11) || value.isConsolidatedActive != null)
            beginStructure.encodeNullableSerializableElement(
                descriptor, 11, BooleanSerializer, value.isConsolidatedActive
            )

        if (beginStructure.shouldEncodeElementDefault(descriptor, 12) || value.customerId != null)
            beginStructure.encodeNullableSerializableElement(
                descriptor, 12, LongSerializer, value.customerId
            )

        // Ends the structure after the last element write, matching beginStructure above.
        beginStructure.endStructure(descriptor)
    }

}
