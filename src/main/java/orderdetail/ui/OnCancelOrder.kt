/*
 * An action asking to cancel an order. The effect handler's cancel dialogs build it with the
 * reason's id and description.
 */
package orderdetail.ui

data class OnCancelOrder(
    val orderId: Long,
    val orderNumber: String,
    val reasonDescription: String,
    val reasonId: Long,
    val shippingListId: Long,
) : OrderAction
