/*
 * An action naming an order by its id, its number and its shipping list id.
 */
package orderdetail.ui

data class OnCancelReason(
    val orderId: Long,
    val orderNumber: String,
    val shippingListId: Long,
) : OrderAction
