/*
 * An order detail event with an order id and two nullable fields.
 */
package orderdetail.ui

data class OnDortaVan(
    val isActive: Boolean?,
    val shippingListNo: String?,
    val orderId: Long,
) : OrderDetailEvent
