package app.ordertracking

/** An order the order tracking screen opens the detail of ([ShowOrderDetail]). */
interface OrderDetailEvent
