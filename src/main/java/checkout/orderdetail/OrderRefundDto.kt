/*
 * Groups a refund title with an optional list of refund methods.
 */
package checkout.orderdetail

import kotlinx.serialization.Serializable

@Serializable
data class OrderRefundDto(
    val orderRefundTitle: String? = null,
    val orderRefundMethodList: List<RefundMethodDto>? = null
)
