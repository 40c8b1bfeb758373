/*
 * Carries one order's data, with every property nullable and null by default, and is serialized
 * through OrderDtoSerializer. The secondary constructor takes a bit mask in which bit n marks
 * element n as read, and a clear bit forces that property to null. The companion holds lazily
 * built list serializers that the serializer looks up by element index.
 */
package checkout.orderlist

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Serial names come from OrderDtoSerializer's descriptor, not from these properties:
 * orderInfoMessageDto is read and written as orderInfoMessage, and statusMessageList as
 * statusMessages.
 */
@Serializable(with = OrderDtoSerializer::class)
data class OrderDto(
    val orderDate: String? = null,
    val orderDateStr: String? = null,
    val orderNumber: String? = null,
    val orderId: Long? = null,
    val totalPrice: Double? = null,
    val totalPriceStr: String? = null,
    val orderProductList: List<OrderProductDto>? = null,
    val orderInfoMessageDto: OrderInfoMessageDto? = null,
    val statusMessageList: List<StatusMessageDto>? = null,
    val deliveryMethodId: Long? = null,
    val orderStatusColorHexCode: String? = null,
    val isConsolidatedActive: Boolean? = null,
    val customerId: Long? = null,
) {
    /** Used by [OrderDtoSerializer]; an element whose bit is not set in [seen] stays null. */
    constructor(
        seen: Int,
        orderDate: String?,
        orderDateStr: String?,
        orderNumber: String?,
        orderId: Long?,
        totalPrice: Double?,
        totalPriceStr: String?,
        orderProductList: List<OrderProductDto>?,
        orderInfoMessageDto: OrderInfoMessageDto?,
        statusMessageList: List<StatusMessageDto>?,
        deliveryMethodId: Long?,
        orderStatusColorHexCode: String?,
        isConsolidatedActive: Boolean?,
        customerId: Long?,
    ) : this(
        if ((seen and 0x1) == 0) null else orderDate,
        if ((seen and 0x2) == 0) null else orderDateStr,
        if ((seen and 0x4) == 0) null else orderNumber,
        if ((seen and 0x8) == 0) null else orderId,
        if ((seen and 0x10) == 0) null else totalPrice,
        if ((seen and 0x20) == 0) null else totalPriceStr,
        if ((seen and 0x40) == 0) null else orderProductList,
        if ((seen and 0x80) == 0) null else orderInfoMessageDto,
        if ((seen and 0x100) == 0) null else statusMessageList,
        if ((seen and 0x200) == 0) null else deliveryMethodId,
        if ((seen and 0x400) == 0) null else orderStatusColorHexCode,
        if ((seen and 0x800) == 0) null else isConsolidatedActive,
        if ((seen and 0x1000) == 0) null else customerId,
    )

    companion object {
        // Holds one slot per element index. Only slots 6 and 8, the two list properties, are
        // filled, and the serializer unwraps them with !!, so reordering elements means moving
        // these slots too.
        val typeSerializers = arrayOfNulls<Lazy<KSerializer<Any>>>(13).also { arr ->
            arr[6] = lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(OrderProductDto.serializer()) as KSerializer<Any> }
            // PUBLICATION lets racing first reads each build a serializer, while every caller gets
            // the first value stored.
            arr[8] = lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(StatusMessageDto.serializer()) as KSerializer<Any> }
        }
    }
}
