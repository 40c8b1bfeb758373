/*
 * An event that carries the tooltip ImageView that was clicked. View keeps identity equals, so two
 * events are equal only when they hold the same view instance.
 */
package app.checkout6

import android.widget.ImageView

class OrderSummaryTooltipClick(val view: ImageView): UiEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderSummaryTooltipClick) return false

        if (view != other.view) return false

        return true
    }

    override fun hashCode(): Int = view.hashCode()

    override fun toString(): String = "OnOrderSummaryTooltipClick(view=$view)"
}
