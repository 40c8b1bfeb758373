package app.orderdetail.ui

import orderdetail.ui.OrderDetailEvent

/** A selection switched for a shipment. */
data class OnToggle(val value: Boolean, val first: Long, val second: Long) : OrderDetailEvent
