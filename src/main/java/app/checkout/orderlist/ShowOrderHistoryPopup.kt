/*
 * Event that carries an order list response's popup fields together with the close-button text.
 */
package app.checkout.orderlist

data class ShowOrderHistoryPopup(val title: String, val text: String, val iconUrl: String, val buttonText: String) : ViewEvent
