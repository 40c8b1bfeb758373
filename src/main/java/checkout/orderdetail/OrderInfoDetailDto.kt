/*
 * Holds one order's detail: dates, identifiers, totals and refunds with their string forms, status
 * messages and a consolidated order. Every field is nullable with a null default, so absent keys
 * decode to null.
 */
package checkout.orderdetail

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderInfoDetailDto (
    @SerialName("orderDate")
    val orderDate: String? = null,
    @SerialName("orderId")
    val orderId: Long? = null,
    @SerialName("orderDateStr")
    val orderDateStr: String? = null,
    @SerialName("orderNumber")
    val orderNumber: String? = null,
    @SerialName("isPelsaBex")
    val isPelsaBex: Boolean? = null,
    @SerialName("orderSummary")
    val orderSummary: String? = null,
    @SerialName("orderDetailMessages")
    val orderDetailMessages: List<ShipmentStateMessageDto?>? = null,
    @SerialName("totalOrderPrice")
    val totalOrderPrice: Double? = null,
    @SerialName("totalOrderPriceStr")
    val totalOrderPriceStr: String? = null,
    @SerialName("refundedAmount")
    val refundedAmount: Double? = null,
    @SerialName("refundedAmountStr")
    val refundedAmountStr: String? = null,
    @SerialName("consolidatedOrder")
    val consolidatedOrder: ConsolidatedOrderDto? = null,
    @SerialName("showDortavanInfoPopup")
    val showDortavanInfoPopup: Boolean? = null,
    @SerialName("customerId")
    val customerId: Long? = null
) {
    companion object
}
