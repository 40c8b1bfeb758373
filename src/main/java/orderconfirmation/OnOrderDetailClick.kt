/*
 * Click marker that onEvent turns into NavigateToOrderDetail plus an analytics event.
 */
package orderconfirmation

data class OnOrderDetailClick(val orderNumber: String) : CheckoutMarker
