package orderdetail.ui

/** The order number was copied; [message] tells the user so. */
data class OnOrderNumberCopyEvent(val message: String) : OrderDetailEvent
