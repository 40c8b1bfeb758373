/*
 * A serializable wrapper around an optional list of refunds, null by default.
 */
package checkout.orderdetail

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class OrderRefundDetailDto(
    val orderRefundList: List<OrderRefundDto>? = null
) {
    companion object {
        /**
         * The single slot holds the refund-list serializer, created on first access.
         */
        val serializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy(mode = LazyThreadSafetyMode.PUBLICATION) {
                ListSerializer(OrderRefundDto.serializer())
            }
        )
    }
}
