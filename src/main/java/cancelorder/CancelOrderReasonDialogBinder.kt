/*
 * Builds a FragmentCancelOrderReasonDialogBinding from an inflated dialog root by looking up each
 * required child view by ID. A missing view throws a NullPointerException naming its resource. The
 * lookups run in a fixed order, so only the first missing view is reported.
 */
package cancelorder

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.view.binding.FragmentCancelOrderReasonDialogBinding
import com.lcw.feature.checkout.presentation.view.selection.LcwSelectionComponentView
import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.uicomponent.slidedown.LcwSlideDownMessageView
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwButtonSecondary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwEditText
import com.belrator.android.R

/**
 * Implementing the function type lets an instance be passed wherever a (View) -> binding lambda is
 * expected.
 */
class CancelOrderReasonDialogBinder : (View) -> FragmentCancelOrderReasonDialogBinding {
    override fun invoke(view: View): FragmentCancelOrderReasonDialogBinding {
        val id = R.id.btnClose
        // getResourceName gives the full resource name, so the error message names the exact view
        // that was missing.
        val viewById = view.findViewById<LcwButtonSecondary>(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id))
        val id2 = R.id.btnContinue
        val viewById2 = view.findViewById<LcwButtonPrimary>(id2)
            ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id2))
        val id3 = R.id.etReasonForCancel
        val viewById3 = view.findViewById<LcwEditText>(id3)
            ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id3))
        val id4 = R.id.header
        val viewById4 = view.findViewById<LcwConstraintLayout>(id4)
            ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id4))
        val id5 = R.id.hvOrderCancellationForm
        val viewById5 = view.findViewById<HeaderComponentView>(id5)
            ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id5))
        val id6 = R.id.scCancelReason
        val viewById6 = view.findViewById<LcwSelectionComponentView>(id6)
            ?: throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id6))
        val id7 = R.id.sdAddAddress
        // For the slide-down message view, only its presence is checked. A missing one fails with
        // the same message form as the lookups above.
        return if (view.findViewById<LcwSlideDownMessageView>(id7) != null) {
            // The root is cast to ConstraintLayout, so a root of another type fails with
            // ClassCastException rather than the missing-view error.
            FragmentCancelOrderReasonDialogBinding(
                view as ConstraintLayout,
                viewById,
                viewById2,
                viewById3,
                viewById5,
                viewById6
            )
        } else {
            throw NullPointerException(
                "Missing required view with ID: " +
                    view.getResources().getResourceName(id7)
            )
        }
    }
}
