package app.view.binding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.lcw.feature.checkout.presentation.view.selection.LcwSelectionComponentView
import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwButtonSecondary
import com.lcw.widget.LcwEditText

/**
 * View binding of layout/fragment_cancel_order_reason_dialog.xml (cancelorder's
 * CancelOrderReasonDialogBinder builds it, in this order), each view under the name the dialog and
 * its collector read it by: the close button (btnClose) as btnCancel, the header
 * (hvOrderCancellationForm) and the reason picker (scCancelReason) as selectionReason.
 */
class FragmentCancelOrderReasonDialogBinding(
    private val rootView: ConstraintLayout,
    val btnCancel: LcwButtonSecondary,
    val btnContinue: LcwButtonPrimary,
    val etReasonForCancel: LcwEditText,
    val header: HeaderComponentView,
    val selectionReason: LcwSelectionComponentView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
