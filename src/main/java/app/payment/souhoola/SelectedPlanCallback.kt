/*
 * Stores the plan a row reports as the view model's selected plan. Both kinds do the same cast, so
 * any item that is not an InstallmentsPlan throws ClassCastException.
 */
package app.payment.souhoola

import com.obremex.obremex_sdk.data.model.response.souhoola3.InstallmentsPlan
import com.obremex.obremex_sdk.ui.payment_methods.eg.souhoola.options.SouhoolaOptionsFragment

internal class SelectedPlanCallback(
    private val fragment: SouhoolaOptionsFragment,
    private val kind: Int
) : (Any) -> Unit {
    override fun invoke(plan: Any) {
        when (kind) {
            0 -> {
                fragment.viewModel.selectedPlan = plan as InstallmentsPlan
            }

            else -> {
                fragment.viewModel.selectedPlan = plan as InstallmentsPlan
            }
        }
    }
}
