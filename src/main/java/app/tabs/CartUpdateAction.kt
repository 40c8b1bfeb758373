/*
 * Completion callback that calls cartView.updateButtonState(1, …) with false for mode 0 and true
 * otherwise.
 */
package app.tabs

class CartUpdateAction(val cartView: CartItemView, val mode: Int) : () -> Unit {
    override fun invoke() = when (mode) {
        0 -> cartView.updateButtonState(1, false)
        else -> cartView.updateButtonState(1, true)
    }
}
