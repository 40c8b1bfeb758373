/*
 * Event carrying an order number for the copy action on the order list.
 */
package app.checkout.orderlist

data class OnCopyClicked(
    val orderNo: String
) : OrderListEvent
