package app.orderdetail.ui

import orderdetail.ui.OrderDetailEvent

/** A shipment's return asked for (its row's return button): [value] is its seller-store flag, [first] its id, [second] its order's id. */
data class OnToggle(val value: Boolean, val first: Long, val second: Long) : OrderDetailEvent
