/*
 * Intent carrying the reason text entered for the item at position.
 */
package app.action

  data class OnReasonMessage(val position: Int, val message: String) : OrderReturnIntent
