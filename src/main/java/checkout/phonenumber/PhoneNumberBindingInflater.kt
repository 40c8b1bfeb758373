/*
 * Checks that the phone number bottom sheet's layout holds every view it expects, then builds a
 * PhoneNumberBottomSheetBinding from the root view. Each view is looked up by ID through
 * ViewFinder. A missing view stops binding with a NullPointerException that names its ID. Only the
 * root and the four text views are passed on to the binding.
 */
package checkout.phonenumber

import android.view.View
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwTextView
import com.lcw.widget.LcwView
import com.belrator.android.R
import databinding.PhoneNumberBottomSheetBinding
import views.ViewLookup as ViewFinder

internal object PhoneNumberBindingInflater {
    /**
     * Lookups run in source order, so when several views are missing the error names the first one
     * checked, starting with clSection1.
     */
    fun bind(rootView: View): PhoneNumberBottomSheetBinding {
        // Views that the binding does not keep are still required to be present
        ViewFinder.findChildViewById<LcwConstraintLayout>(R.id.clSection1, rootView)
            ?: rootView.missingId(R.id.clSection1)

        ViewFinder.findChildViewById<LcwConstraintLayout>(R.id.clSection2, rootView)
            ?: rootView.missingId(R.id.clSection2)

        val titleTextView = ViewFinder.findChildViewById<LcwTextView>(R.id.titleTextView, rootView)
            ?: rootView.missingId(R.id.titleTextView)

        val tvCancel = ViewFinder.findChildViewById<LcwTextView>(R.id.tvCancel, rootView)
            ?: rootView.missingId(R.id.tvCancel)

        val tvFirstPhoneNumber = ViewFinder.findChildViewById<LcwTextView>(R.id.tvFirstPhoneNumber, rootView)
            ?: rootView.missingId(R.id.tvFirstPhoneNumber)

        val tvSecondPhoneNumber = ViewFinder.findChildViewById<LcwTextView>(R.id.tvSecondPhoneNumber, rootView)
            ?: rootView.missingId(R.id.tvSecondPhoneNumber)

        ViewFinder.findChildViewById<LcwView>(R.id.viewSeparator1, rootView)
            ?: rootView.missingId(R.id.viewSeparator1)

        ViewFinder.findChildViewById<LcwView>(R.id.viewSeparator2, rootView)
            ?: rootView.missingId(R.id.viewSeparator2)

        ViewFinder.findChildViewById<LcwView>(R.id.viewTopLine, rootView)
            ?: rootView.missingId(R.id.viewTopLine)

        // The cast throws ClassCastException if the root view is not an LcwConstraintLayout.
        return PhoneNumberBottomSheetBinding(
            rootView as LcwConstraintLayout,
            titleTextView,
            tvCancel,
            tvFirstPhoneNumber,
            tvSecondPhoneNumber
        )
    }

    /**
     * Returning Nothing lets each elvis branch end the expression, so every looked-up view is
     * typed as non-null.
     */
    private fun View.missingId(id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
}
