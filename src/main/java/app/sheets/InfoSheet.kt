package app.sheets

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** An information sheet (app.dispatch7.DispatchTask kind 27 only takes it as its target). */
class InfoSheet : BottomSheetDialogFragment()
