/*
 * Bottom sheet callback that forces the fragment's sheet to expanded when a drag starts while
 * expandOnShow is false. Slide offsets are ignored.
 */
package ui.loading

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class SheetStateListener(val fragment: BaseBottomSheetFragment) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_DRAGGING && !fragment.expandOnShow) {
            fragment.sheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
    override fun onSlide(bottomSheet: View, slideOffset: Float) {

    }
}
