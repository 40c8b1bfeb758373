/*
 * Forces a bottom sheet back to half-expanded whenever it reaches the fully expanded state or is
 * dragged past 0.9 of its slide range, so it never stays fully open.
 */
package app.productdetail

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class BottomSheetExpandCallback(
    private val behavior: BottomSheetBehavior<*>
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        if (slideOffset > 0.9f) {
            behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        }
    }
}
