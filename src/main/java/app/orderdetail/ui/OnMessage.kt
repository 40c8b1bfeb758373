package app.orderdetail.ui

import orderdetail.ui.OrderDetailEvent

/** A message the order detail shows. */
data class OnMessage(val message: String) : OrderDetailEvent
