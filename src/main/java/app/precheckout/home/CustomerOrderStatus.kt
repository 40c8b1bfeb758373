/*
 * Holds one customer order's shipment, status and date fields decoded with kotlinx.serialization;
 * each property is nullable and defaults to null, so keys missing from the input decode to null.
 */
package app.precheckout.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lcw.feature.precheckout.data.model.home.CustomerOrderStatus")
data class CustomerOrderStatus(
    val shipmentNo: String? = null,
    val shippingListStatus: Int? = null,
    val shippingListStatusDescription: String? = null,
    val orderDate: String? = null,
    val orderNumber: String? = null,
    val orderStatusId: Long? = null,
    val orderStatusText:String? = null,
    val orderId: Long? = null
)
