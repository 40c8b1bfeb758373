package app.sheets.success

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A success sheet; app.dispatch7.DispatchTask collapses it through [behavior]. */
class SuccessBottomSheet : BottomSheetDialogFragment() {
    /** The behavior of the shown sheet, null while no sheet dialog is shown. */
    val behavior: BottomSheetBehavior<*>?
        get() = (dialog as? BottomSheetDialog)?.behavior
}
