/*
 * Turns taps on a product view's purchase controls into state changes, and the kind comes from
 * ActionKind. Any kind other than PURCHASE and DECREASE increments the quantity.
 */
package app.ui2

import android.view.View

class QuantityClickListener(
    private val owner: ProductView,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            ActionKind.PURCHASE -> {
                // Loading is set before the buy-now callback runs, so the button already shows it
                // during that callback.
                ProductView.setButtonState(owner, ButtonState.Loading)
                owner.onBuyNowClick.invoke()
            }

            ActionKind.DECREASE -> owner.quantity = owner.quantity - 1

            else -> owner.quantity = owner.quantity + 1
        }
    }

    object ActionKind {
        const val PURCHASE = 0
        const val DECREASE = 1
        const val INCREASE = 2
    }
}
