/*
 * Checkout event carrying the tapped tooltip image view; two instances are equal exactly when
 * their views are equal, and the hash follows the same rule.
 */
package app.checkout.event

import android.widget.ImageView

class OrderSummaryTooltipClick(val view: ImageView) : CheckoutEvent {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            else if (other !is OrderSummaryTooltipClick) return false
            else if (view != other.view) return false
            return true
        }

        override fun hashCode() = view.hashCode()

        override fun toString() = "OnOrderSummaryTooltipClick(view=$view)"
    }
