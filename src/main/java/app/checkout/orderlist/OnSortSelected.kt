/*
 * Event carrying the sort key picked in the sort selection sheet.
 */
package app.checkout.orderlist

data class OnSortSelected(val sortFilterKey : String) : OrderListEvent
