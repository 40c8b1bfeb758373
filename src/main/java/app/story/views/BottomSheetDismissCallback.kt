/*
 * Tears down a bottom sheet's host view once the behavior reports state 5, which is
 * BottomSheetBehavior's hidden state. The view is removed from its parent first. A dismissReason
 * of 2 then runs that view's onward action, and any other reason resumes it.
 */
package app.story.views

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.story.basket.BasketSheetView
import app.ui2.ProductLayerView
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetDismissCallback(
    private val behavior: BottomSheetBehavior<*>,
    private val layout: FrameLayout,
    private val variant: Int,
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // The variant must match layout's concrete type: 0 for ViewEventFlow, 1 for
        // BasketSheetView and any other value for ProductLayerView. A mismatch throws
        // ClassCastException on the first state change.
        when (variant) {
            0 -> {
                val c = layout as ViewEventFlow
                if (behavior.getState() == 5) {
                    (c.getParent() as? ViewGroup)?.removeView(c)
                    // Reason 2 returns before resume, so a view moving on to checkout is not
                    // resumed.
                    if (c.dismissReason == 2) {
                        c.onGoToCheckout()
                        return
                    }
                    c.resume()
                }
            }
            1 -> {
                val c = layout as BasketSheetView
                if (behavior.getState() == 5) {
                    (c.getParent() as? ViewGroup)?.removeView(c)
                    if (c.dismissReason == 2) {
                        c.onBasketButtonClicked.invoke()
                        return
                    }
                    c.resume()
                }
            }
            else -> {
                val c = layout as ProductLayerView
                if (behavior.getState() == 5) {
                    (c.getParent() as? ViewGroup)?.removeView(c)
                    if (c.dismissReason == 2) {
                        c.onBuyNowSuccess()
                        return
                    }
                    c.resume()
                }
            }
        }
    }

    /**
     * Slide progress is ignored for every variant.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        when (variant) {
            0 -> Unit
            1 -> Unit
            else -> Unit
        }
    }
}
