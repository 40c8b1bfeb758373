package app.sheets.options

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** An options sheet; app.dispatch7.DispatchTask kind 28 collapses it through [behavior]. */
class OptionsBottomSheet : BottomSheetDialogFragment() {
    /** The behavior of the shown sheet, null while no sheet dialog is shown. */
    val behavior: BottomSheetBehavior<*>?
        get() = (dialog as? BottomSheetDialog)?.behavior
}
