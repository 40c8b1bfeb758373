/*
 * Turns a click on an order list item into a view model action, with kind choosing the event.
 */
package app.checkout.orderlist

import com.lcw.feature.checkout.presentation.model.orderlist.OrderUiModel

class OrderListClickHandler(
    val fragment: OrderListFragment,
    val kind: Int,
) : Function1<Any, Unit> {
    override fun invoke(item: Any) {
        // Kinds 0 and 1 expect an OrderUiModel and any other kind a String order number; a
        // mismatched item throws ClassCastException.
        when (kind) {
            0 -> fragment.viewModel.onAction(OnOrderDetailClicked(item as OrderUiModel))
            1 -> fragment.viewModel.onAction(ShipAgainClick(item as OrderUiModel))
            else -> fragment.viewModel.onAction(OnCopyClicked(item as String))
        }
    }
}
