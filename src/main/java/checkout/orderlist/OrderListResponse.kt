/*
 * Response model for an order list: the orders, their total count, time and quick filter options,
 * a message and a history popup model, with status passed up to BaseResponse. Serialization goes
 * through OrderListResponseSerializer, which takes its list serializers from lazySerializers here.
 * equals, hashCode and toString cover only the six fields declared in this class.
 */
package checkout.orderlist

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = OrderListResponseSerializer::class)
class OrderListResponse(
    status: ResponseStatus? = null,
    @JvmField val orderDtoList: List<OrderDto>? = null,
    @JvmField val totalOrderCount: Int? = null,
    @JvmField val timeFilterList: List<TimeFilterDto>? = null,
    @JvmField val quickFilterList: List<QuickFilterDto>? = null,
    @JvmField val consolidatedMessageList: String? = null,

    @JvmField val orderHistoryPopupModel: OrderHistoryPopupDto? = null
) : BaseResponse(status) {

    companion object {
        /**
         * The array is indexed by the serializer's element index. Entries 1, 3 and 4 hold the list
         * serializers, and the rest are null because those elements use fixed serializers.
         * PUBLICATION mode lets concurrent first reads each build a serializer, and every caller
         * then gets the first value stored.
         */
        @JvmField
        val lazySerializers = arrayOf<Lazy<KSerializer<Any>>?>(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(OrderDto.serializer()) as KSerializer<Any> },
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(TimeFilterDto.serializer()) as KSerializer<Any> },
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(QuickFilterDto.serializer()) as KSerializer<Any> },
            null,
            null
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // status is not compared, so two responses that differ only in status are equal.
        if (other !is OrderListResponse) return false

        if (orderDtoList != other.orderDtoList) return false
        if (totalOrderCount != other.totalOrderCount) return false
        if (timeFilterList != other.timeFilterList) return false
        if (quickFilterList != other.quickFilterList) return false
        if (consolidatedMessageList != other.consolidatedMessageList) return false
        if (orderHistoryPopupModel != other.orderHistoryPopupModel) return false
        return true
    }

    override fun hashCode(): Int {
        // The nullable hashCode extension gives 0 for a null field, so a response whose fields are
        // all null hashes to 0.
        var result = orderDtoList.hashCode()
        result = 31 * result + totalOrderCount.hashCode()
        result = 31 * result + timeFilterList.hashCode()
        result = 31 * result + quickFilterList.hashCode()
        result = 31 * result + consolidatedMessageList.hashCode()
        result = 31 * result + orderHistoryPopupModel.hashCode()
        return result
    }

    override fun toString(): String {
        return "OrderListResponse(" +
                "orderDtoList=$orderDtoList, " +
                "totalOrderCount=$totalOrderCount, " +
                "timeFilterList=$timeFilterList, " +
                "quickFilterList=$quickFilterList, " +
                "consolidatedMessageList=$consolidatedMessageList, " +
                "orderHistoryPopupModel=$orderHistoryPopupModel)"
    }
}
