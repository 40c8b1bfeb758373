/*
 * Pairs a response status, handed to BaseResponse, with an optional list of cancel reasons, and is
 * encoded by OrderCancelReasonResponseDtoSerializer.
 */
package cancelreason

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = OrderCancelReasonResponseDtoSerializer::class)
class OrderCancelReasonResponseDto(status: ResponseStatus?, val cancelReasons: List<CancelReasonDto>?) :
    BaseResponse(status) {

    /**
     * Only cancelReasons is compared, so two responses with different statuses but equal lists are
     * equal; hashCode follows the same rule, giving 0 for a null list.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderCancelReasonResponseDto) return false
        if (cancelReasons != other.cancelReasons) return false
        return true
    }

    override fun hashCode(): Int {
        return cancelReasons?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "OrderCancelReasonResponseDto(cancelReasons=$cancelReasons)"
    }

    companion object {
        /**
         * Holds one slot per serial element index. Slot 0 (status) is null because its serializer
         * is named directly, and slot 1 builds the list serializer on first use and then reuses
         * it.
         */
        val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(CancelReasonDtoSerializer) }
        )
    }
}
