package app.bottomsheet

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Opens [fragment]'s sheet expanded when its dialog shows, at [heightRatio] of the screen's height
 * (1.0 takes the whole height).
 */
class SheetShowListener(
    private val fragment: BottomSheetDialogFragment,
    private val heightRatio: Float,
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        val sheet = (dialog as BottomSheetDialog)
            .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        val height = (fragment.resources.displayMetrics.heightPixels * heightRatio).toInt()
        sheet.layoutParams = sheet.layoutParams.apply { this.height = height }
        BottomSheetBehavior.from(sheet).apply {
            peekHeight = height
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
