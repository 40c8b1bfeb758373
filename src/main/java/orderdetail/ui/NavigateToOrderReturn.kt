/*
 * An effect carrying nullable order, shipping and contact fields, all passed unchanged to the
 * order return screen.
 */
package orderdetail.ui

data class NavigateToOrderReturn(
    val orderId: Long?,
    val shippingId: Long?,
    val email: String?,
    val phoneNumber: String?,
    val customerId: Long?,
    val orderNumber: String?,
    val isSellerStore: Boolean?,
) : OrderDetailEffect
