/*
 * Top-level order detail payload that groups the info, shipment, recipient, payment, refund and
 * contract sections; each defaults to null, so a response missing any key still decodes with that
 * section null.
 */
package checkout.orderdetail

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderDetailDto (
    @SerialName("orderInfoDetail")
    val orderInfoDetail: OrderInfoDetailDto? = null,

    @SerialName("orderShipmentDetails")
    val orderShipmentDetails: List<OrderShipmentDetailDto>? = null,

    @SerialName("orderRecipientDetail")
    val orderRecipientDetail: OrderRecipientDetailDto? = null,

    @SerialName("orderPaymentDetail")
    val orderPaymentDetail: OrderPaymentDetailDto? = null,

    @SerialName("orderRefundDetail")
    val orderRefundDetail: OrderRefundDetailDto? = null,

    @SerialName("orderContractsDetail")
    val orderContractsDetail: OrderContractsDetailBodyDto? = null
)
