/*
 * Data-only view event pairing an order number with a message.
 */
package app.checkout.orderlist

data class CopyOrderNumber(val orderNo: String, val orderMessage: String) : ViewEvent
