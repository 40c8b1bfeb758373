/*
 * Holds an order-return response: messages, an item list, an order id, a list of return reasons
 * and a nexStep string, on top of the status passed to BaseResponse. Instances are built only
 * through the mask constructor. It hands seen and status to BaseResponse and keeps each of its own
 * fields only when that field's bit is set. The companion supplies lazily built list serializers
 * at the element slots of the two list properties.
 */
package orderreturn

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import app.network.model.BaseResponse
import app.network.model.ResponseStatus

@Serializable(with = OrderReturnResponseSerializer::class)
class OrderReturnResponse : BaseResponse {
	val messages: MessagesDto?


	val orderDetailItemList: List<OrderDetailItemDto>?
	val orderId: Long?

	val returnReasonList: List<ReturnReasonDto>?
	val nexStep: String?

	constructor(seen: Int,
	            status: ResponseStatus?,
	            messages: MessagesDto?,
	            orderDetailItemList: List<OrderDetailItemDto>?,
	            orderId: Long?,
	            returnReasonList: List<ReturnReasonDto>?,
	            nexStep: String?) : super(seen, status) {
		// This class's own fields use bits 0x2 to 0x20. Bit 0x1 is not tested here and goes with
		// status to the super constructor. Example: seen = 0x9 keeps orderId and leaves messages,
		// both lists and nexStep null.
		if (seen and 0x2 == 0) {
			this.messages = null
		} else {
			this.messages = messages
		}
		if (seen and 0x4 == 0) {
			this.orderDetailItemList = null
		} else {
			this.orderDetailItemList = orderDetailItemList
		}
		if (seen and 0x8 == 0) {
			this.orderId = null
		} else {
			this.orderId = orderId
		}
		if (seen and 0x10 == 0) {
			this.returnReasonList = null
		} else {
			this.returnReasonList = returnReasonList
		}
		if (seen and 0x20 == 0) {
			this.nexStep = null
		} else {
			this.nexStep = nexStep
		}
	}


	/**
	 * Compares only the five properties declared in this class, not any state held in
	 * BaseResponse.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is OrderReturnResponse) return false

		if (messages != other.messages) return false
		if (orderDetailItemList != other.orderDetailItemList) return false
		if (orderId != other.orderId) return false
		if (returnReasonList != other.returnReasonList) return false
		return nexStep == other.nexStep
	}


	override fun hashCode(): Int {
		var result = messages?.hashCode() ?: 0
		result = 31 * result + (orderDetailItemList?.hashCode() ?: 0)
		result = 31 * result + (orderId?.hashCode() ?: 0)
		result = 31 * result + (returnReasonList?.hashCode() ?: 0)
		result = 31 * result + (nexStep?.hashCode() ?: 0)
		return result
	}


	override fun toString(): String {
		return "OrderReturnResponse(messages=$messages, orderDetailItemList=$orderDetailItemList, orderId=$orderId, returnReasonList=$returnReasonList, nexStep=$nexStep)"
	}

	/**
	 * Slots 2 and 4 line up with the masks 0x4 and 0x10 of the two list properties; every other
	 * slot is null. PUBLICATION mode may build a serializer on several racing threads but
	 * publishes only one.
	 */
	companion object {
		// Lazily created serializers of the list elements, by element index.
		val typeSerializers: Array<Lazy<KSerializer<*>>?> =
			arrayOf<Lazy<KSerializer<*>>?>(
				null,
				null,
				lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(OrderDetailItemDto.serializer()) },
				null,
				lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(ReturnReasonDto.serializer()) },
				null)
	}
}
