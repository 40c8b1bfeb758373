package orderconfirmation

/**
 * Emitted for OnOrderDetailClick, carrying the tapped order number unchanged.
 */
data class NavigateToOrderDetail(val orderNumber: String) : CheckoutEvent
