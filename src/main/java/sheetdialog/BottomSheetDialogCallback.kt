package sheetdialog

import android.content.DialogInterface
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Opens a sheet half expanded when its dialog shows, [halfExpandedRatio] of the screen high
 * (the address selection sheet passes 0.5); the user can drag it further up.
 */
class BottomSheetDialogCallback(
    private val fragment: Fragment,
    private val halfExpandedRatio: Float,
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        val sheet = (dialog as BottomSheetDialog)
            .findViewById<ViewGroup>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        BottomSheetBehavior.from(sheet).run {
            halfExpandedRatio = this@BottomSheetDialogCallback.halfExpandedRatio
            state = BottomSheetBehavior.STATE_HALF_EXPANDED
        }
    }
}
