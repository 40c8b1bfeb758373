package app.creditcard.webview

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener() : DialogInterface.OnShowListener {

    /** The merged listener's kind: every sheet that passes one pins itself the same way. */
    constructor(kind: Int) : this()


    /**
     * The cast requires a BottomSheetDialog. It pins the sheet fully expanded so swiping or
     * dragging cannot collapse or hide it.
     */
    override fun onShow(dialog: DialogInterface?) {
        (dialog as BottomSheetDialog).behavior.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            isHideable = false
            isDraggable = false
            skipCollapsed = true
        }
    }
}
