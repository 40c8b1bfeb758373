/*
 * Runs one of two UI actions on the options fragment: kind 0 shows the high-down-payment error
 * toast, and any other kind clears the selected plan and empties the grid.
 */
package app.payment.souhoola

import app.util6.ToastHelper
import com.belrator.android.R
import com.obremex.obremex_sdk.ui.payment_methods.eg.souhoola.options.SouhoolaOptionsFragment

internal class OptionsRunnable(
    private val fragment: SouhoolaOptionsFragment,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                ToastHelper.showToast(fragment, fragment.getString(R.string.obremex_sdk_error_high_down_payment))
            }

            else -> {
                fragment.viewModel.selectedPlan = null
                // An empty type-0 adapter leaves no rows, so nothing can be selected until a new
                // adapter is set.
                fragment.binding.optionsGrid.adapter = InstallmentsAdapter(
                    items = emptyList(),
                    context = fragment.requireContext(),
                    onPlanSelected = SelectedPlanCallback(
                        fragment = fragment,
                        kind = 1
                    ),
                    type = 0
                )
            }
        }
    }
}
