/*
 * Builds the address selection sheet's view binding from an inflated root. It searches the root's
 * subtree for the add button, then the header, then the address list. The first view that is not
 * found ends the lookup with a NullPointerException. The root itself must be a LinearLayout, or
 * the cast fails.
 */
package app.checkout.address6

import android.view.View
import android.widget.LinearLayout
import com.lcw.feature.checkout.presentation.databinding.FragmentAddressSelectionBottomSheetBinding
import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import views.ViewLookup as DiagnoseUtil

class AddressSelectionBinder: (View) -> FragmentAddressSelectionBottomSheetBinding {
    override fun invoke(rootView: View): FragmentAddressSelectionBottomSheetBinding {
        // Holds the id of the latest lookup, so the error message names exactly the view that was
        // missing.
        var id: Int
        return rootView.run {
            id = R.id.btAddNewAddress
            val btAddNewAddress: LcwTextView? =
                DiagnoseUtil.findViewByIdRecursive(id, this) as LcwTextView?
            if (btAddNewAddress != null) {
                id = R.id.hvAddress
                val hvAddress: HeaderComponentView? =
                    DiagnoseUtil.findViewByIdRecursive(id, this) as HeaderComponentView?
                if (hvAddress != null) {
                    id = R.id.rvAddress
                    val rvAddress: LcwRecyclerView? =
                        DiagnoseUtil.findViewByIdRecursive(id, this) as LcwRecyclerView?
                    if (rvAddress != null) {
                        // Reached only when all three views were found. The arguments follow the
                        // binding constructor's order: root, button, header, list.
                        FragmentAddressSelectionBottomSheetBinding(
                            this as LinearLayout,
                            btAddNewAddress,
                            hvAddress,
                            rvAddress
                        )
                    } else {
                        // getResourceName turns the numeric id into its resource name for a
                        // readable message.
                        throw NullPointerException(
                            "Missing required view with ID: ".plus(
                                getResources().getResourceName(id)
                            )
                        )
                    }
                } else {
                    throw NullPointerException(
                        "Missing required view with ID: ".plus(
                            getResources().getResourceName(id)
                        )
                    )
                }
            } else {
                throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        getResources().getResourceName(id)
                    )
                )
            }
        }
    }
}
