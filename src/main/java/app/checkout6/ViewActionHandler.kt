/*
 * One-argument view callback: index 0 casts the value to ImageView for OnInfoIconClick, and any
 * other index casts it to Int for OnOrderSummaryItemClick.
 */
package app.checkout6

import android.widget.ImageView

class ViewActionHandler(
    private val viewModel: CheckoutFragment,
    private val index: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (index) {
            0 -> viewModel.checkoutViewModel.onAction(OnInfoIconClick(value as ImageView))
            else -> viewModel.checkoutViewModel.onAction(OnOrderSummaryItemClick(value as Int))
        }
    }
}
