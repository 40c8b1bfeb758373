/*
 * Effect carrying a message for the view to display.
 */
package app.checkout.address8

data class OnError(val errorMessage: String) : ViewEvent
