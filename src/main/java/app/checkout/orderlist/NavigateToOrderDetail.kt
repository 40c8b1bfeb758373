/*
 * Screen event that asks to open the detail page for one order number.
 */
package app.checkout.orderlist

data class NavigateToOrderDetail(val orderNumber: String) : ViewEvent
