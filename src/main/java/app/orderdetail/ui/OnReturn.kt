package app.orderdetail.ui

import orderdetail.ui.OrderDetailEvent

/** An item's return asked for. */
data class OnReturn(val id: Long) : OrderDetailEvent
