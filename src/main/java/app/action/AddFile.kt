/*
 * Screen event that carries the id of one order item as a string.
 */
package app.action

data class AddFile(val orderItemId: String) : ScreenEvent
