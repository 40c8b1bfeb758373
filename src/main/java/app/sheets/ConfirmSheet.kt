package app.sheets

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A confirmation sheet (app.dispatch7.DispatchTask kind 26 only takes it as its target). */
class ConfirmSheet : BottomSheetDialogFragment()
