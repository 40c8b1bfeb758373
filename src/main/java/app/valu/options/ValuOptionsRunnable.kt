/*
 * Updates the valU options screen, with kind choosing the job. Kind 0 sets the labels from the
 * remaining amount and the down-payment setting. Any other kind resets the tenure grid to empty
 * and clears the view model's tenors.
 */
package app.valu.options

import android.view.View
import app.payment.souhoola.InstallmentsAdapter
import app.ui.binding.ValuOptionsBinding
import com.obremex.obremex_sdk.ui.payment_methods.eg.valu.options.ValuOptionsFragment

class ValuOptionsRunnable(
    private val fragment: ValuOptionsFragment,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val amount = fragment.vm.remainingAmount.value
                // For example, a remaining amount of 0.0 or below shows labelThree and hides
                // labelTwo, whatever the config says.
                if (amount <= 0.0) {
                    fragment.binding.labelThree.visibility = View.VISIBLE
                    fragment.binding.labelTwo.visibility = View.GONE
                } else {
                    fragment.binding.labelThree.visibility = View.GONE
                    val allowDown =
                        fragment.vm.valuConfig.value?.allowDownPayment
                    // A null config or no down payment allowed leaves labelTwo's visibility as it was.
                    if (allowDown == true) {
                        fragment.binding.labelTwo.visibility = View.VISIBLE
                    }
                }
            }
            else -> {
                // The selected tenure is cleared together with the grid and the tenures.
                fragment.selectedTenure = null
                // The new adapter has no items, so the grid shows no tenures; selections made
                // later through it still reach selectedTenure.
                val installmentsAdapter = InstallmentsAdapter(
                    emptyList(),
                    fragment.requireContext(),
                    TenureSelectionCallback(fragment, 1),
                    1
                )
                fragment.binding.optionsGrid.adapter = installmentsAdapter
                // Setting tenors to null clears the tenure list held by the view model.
                fragment.vm.tenors.value = null
            }
        }
    }
}
