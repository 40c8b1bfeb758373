package app.orderdetail.ui

import orderdetail.ui.OrderDetailEvent

/** An option of a shipment switched on or off. */
data class OnStatus(val shipmentId: String, val flag: Long, val value: Boolean) : OrderDetailEvent
