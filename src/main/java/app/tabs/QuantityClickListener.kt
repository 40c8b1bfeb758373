/*
 * Click handler for the quantity buttons that asks the cart to move a quantity by one step. It
 * updates button state 2 first, then passes onUpdateCart a changed copy of the item, the step and
 * a CartUpdateAction to run when done.
 */
package app.tabs

import android.view.View

class QuantityClickListener(
    private val cartView: CartItemView,
    private val direction: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // 0 decreases the quantity, any other value increases it
        when (direction) {
            0 -> {
                val cartItem = cartView.cartItem
                // Without a bound cart item the click does nothing.
                if (cartItem != null) {
                    cartView.updateButtonState(2, false)
                    // For quantity 3 this sends a copy with quantity 2 and a step of -1; the
                    // original item is left as is.
                    cartView.onUpdateCart?.invoke(
                        cartItem.copy(
                            quantity = cartItem.quantity - 1
                        ),
                        -1,
                        CartUpdateAction(cartView, 0)
                    )
                }
            }
            else -> {
                val cartItem = cartView.cartItem
                if (cartItem != null) {
                    cartView.updateButtonState(2, true)
                    cartView.onUpdateCart?.invoke(
                        cartItem.copy(
                            quantity = cartItem.quantity + 1
                        ),
                        1,
                        CartUpdateAction(cartView, 1)
                    )
                }
            }
        }
    }
}
