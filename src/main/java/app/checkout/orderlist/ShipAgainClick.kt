/*
 * Order-list event carrying the order to ship again; toString prints it as OnShipAgainClick.
 */
package app.checkout.orderlist

import com.lcw.feature.checkout.presentation.model.orderlist.OrderUiModel

data class ShipAgainClick(
    val order: OrderUiModel,
) : OrderListEvent {
    override fun toString(): String {
        return "OnShipAgainClick(order=" + this.order + ")"
    }
}
