/*
 * Carries the header title, sort label and search hint texts for the screen.
 */
package app.checkout.orderlist

data class OrderListViewState(
    val headerTitle: String,
    val sortText: String,
    val searchHintText: String
)
