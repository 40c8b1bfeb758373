package app.orderdetail.ui

import orderdetail.ui.OrderDetailEvent

/** An item's quantity changed, with its most. */
data class OnQuantity(val orderNumber: String, val quantity: Long, val maxQuantity: Long) : OrderDetailEvent
