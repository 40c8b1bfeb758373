/*
 * Picks an action from kind and casts target to the type that action needs. The actions are:
 * invoking an action object, requesting a payment from the home screen's shared view model,
 * returning a redirect link as a fragment result and then dismissing the sheet, cancelling a
 * dialog, sending an event to a view model, or dismissing a dialog host. If target's type does not
 * match kind, the click fails with ClassCastException.
 */
package app.dispatch9

import android.view.View
import app.home.callbacks.ViewModelState
import app.support3.setFragmentResult
import app.util.BundleFactory
import pelriro.OnResultClicked as PelriRoEvents
import pelriro.PelriRoFragment

class ActionClickListener(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Kinds 0 to 5 each expect a fixed target type; any other value, including negatives,
        // treats target as a DialogHost.
        when (kind) {
            0 -> (target as productlist.OpenPelriRoAction).invoke()
            1 -> (target as productlist.OpenHomeAction).invoke()
            2 -> (target as com.obremex.obremex_sdk.ui.home.HomeFragment).let { fragment ->
                fragment.sharedViewModel.requestPayment(
                    (fragment.O1() as ViewModelState).amountMinor,
                    fragment.requireContext(),
                )
            }
            3 -> (target as app.product.ProductShowcaseSheet).let { sheet ->
                val redirectUrl = sheet.arguments?.getString("ITEM_REDIRECT_URL", "").orEmpty()
                setFragmentResult(
                    BundleFactory.createBundle(Pair("REDIRECT_TO_LINK", redirectUrl)),
                    sheet,
                    "FRAGMENT_RESULT_KEY",
                )
                sheet.dismiss()
            }
            4 -> (target as app.common.CancelableDialog).cancel()
            5 -> (target as PelriRoFragment).viewModel.handleAction(PelriRoEvents)
            else -> (target as app.dialog.DialogHost).dismiss()
        }
    }
}
