/*
 * Turns an inflated bottom-sheet root view into its binding by looking up the filter field and
 * item list by ID; as a function from View to binding, it can serve as a binding factory.
 */
package app.addressselect

import android.view.View
import com.lcw.feature.checkout.presentation.databinding.BottomSheetAddressEntitySelectionBinding
import com.lcw.widget.LcwEditText
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwRecyclerView
import com.belrator.android.R

object AddressSelectionBinder : (View) -> BottomSheetAddressEntitySelectionBinding {
    override fun invoke(rootView: View): BottomSheetAddressEntitySelectionBinding {
        val etFilter: LcwEditText? = rootView.findViewById(R.id.etFilter)
        // Children are checked in order, so when both are absent only the filter field's resource
        // name is reported.
        return if (etFilter == null) {
            val missingId = rootView.resources.getResourceName(R.id.etFilter)
            throw NullPointerException("Missing required view with ID: $missingId")
        } else {
            val rvItems: LcwRecyclerView? = rootView.findViewById(R.id.rvItems)
            if (rvItems != null) {
                // A root that is not an LcwLinearLayout fails at this cast rather than with the
                // missing-view message.
                BottomSheetAddressEntitySelectionBinding(rootView as LcwLinearLayout, etFilter, rvItems)
            } else {
                val missingId = rootView.resources.getResourceName(R.id.rvItems)
                throw NullPointerException("Missing required view with ID: $missingId")
            }
        }
    }
}
