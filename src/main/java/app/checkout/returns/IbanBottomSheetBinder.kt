/*
 * Builds the add-new-IBAN bottom sheet binding by hand from an inflated root view, finding each
 * required child by ID through a recursive search. BIND_FUNCTION exposes the private builder as a
 * plain function value for callers that take a (View) -> binding.
 */
package app.checkout.returns

import android.view.View
import views.ViewLookup.findViewByIdRecursive
import com.lcw.feature.checkout.presentation.databinding.FragmentAddNewIbanBottomSheetBinding
import com.lcw.uicomponent.slidedown.LcwSlideDownMessageView
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import com.belrator.android.R

object IbanBottomSheetBinder {
    val BIND_FUNCTION: (View) -> FragmentAddNewIbanBottomSheetBinding = IbanBottomSheetBinder::bind

    private fun bind(view: View): FragmentAddNewIbanBottomSheetBinding {
        // id is overwritten before each lookup, in the order shown, so after the first null it
        // still holds that view's ID for the error below, and later views are not searched.
        var id = R.id.btSave
        val btSave = findViewByIdRecursive<LcwButtonPrimary>(id, view)

        if (btSave != null) {
            id = R.id.rvBankAccount
            val rvBankAccount = findViewByIdRecursive<LcwRecyclerView>(id, view)
            if (rvBankAccount != null) {
                id = R.id.sdGetPageRule
                val sdGetPageRule = findViewByIdRecursive<LcwSlideDownMessageView>(id, view)
                if (sdGetPageRule != null) {
                    id = R.id.tvBottomSheetTitle
                    val tvBottomSheetTitle = findViewByIdRecursive<LcwTextView>(id, view)
                    if (tvBottomSheetTitle != null) {
                        id = R.id.tvCancel
                        val tvCancel = findViewByIdRecursive<LcwImageView>(id, view)
                        if (tvCancel != null) {
                            // The root is cast to LcwLinearLayout; a root of another type fails
                            // here with a ClassCastException, not with the missing-view error.
                            return FragmentAddNewIbanBottomSheetBinding(
                                view as LcwLinearLayout,
                                btSave,
                                rvBankAccount,
                                sdGetPageRule,
                                tvBottomSheetTitle,
                                tvCancel
                            )
                        }
                    }
                }
            }
        }
        // getResourceName gives the full name of the failed ID in package:type/entry form, e.g.
        // one ending in id/rvBankAccount when the recycler view is absent.
        val missingId = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }
}
