package ui.loading

import android.content.DialogInterface
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Opens a sheet fully expanded when its dialog shows; a full-height sheet also takes the whole
 * height of the screen.
 */
class BasketArgs(private val fragment: BaseBottomSheetFragment) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        val sheet = (dialog as BottomSheetDialog)
            .findViewById<ViewGroup>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        if (fragment.isFullHeight()) {
            sheet.layoutParams = sheet.layoutParams.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
        }
        BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
    }
}
