/*
 * Intent raised when a file is added to an order item.
 */
package app.action

  data class OnFileAdded(
    val position: Int,
    val orderItemId: String
  ) : OrderReturnIntent
