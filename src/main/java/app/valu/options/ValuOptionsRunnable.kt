package app.valu.options

import android.view.View
import app.payment.souhoola.InstallmentsAdapter
import app.ui.binding.ValuOptionsBinding
import com.obremex.obremex_sdk.ui.payment_methods.eg.valu.options.ValuOptionsFragment

/**
 * Kind 0 refreshes label visibility from the amount; any other kind resets the options grid.
 */
class ValuOptionsRunnable(
    private val fragment: ValuOptionsFragment,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val amount = (fragment.getViewModel() as ValuOptionsViewModel).amount.value
                // A zero or negative amount counts as no amount.
                if (amount <= 0.0) {
                    (fragment.getBinding() as ValuOptionsBinding).labelThree.visibility = View.VISIBLE
                    (fragment.getBinding() as ValuOptionsBinding).labelTwo.visibility = View.GONE
                } else {
                    (fragment.getBinding() as ValuOptionsBinding).labelThree.visibility = View.GONE
                    val allowDown =
                        (fragment.getViewModel() as ValuOptionsViewModel).config.value?.b()
                    // A null config or false b() leaves labelTwo's visibility as it was.
                    if (allowDown == true) {
                        (fragment.getBinding() as ValuOptionsBinding).labelTwo.visibility = View.VISIBLE
                    }
                }
            }
            else -> {
                // h is cleared together with the grid and tenuresFlow.
                fragment.h = null
                val installmentsAdapter = InstallmentsAdapter(
                    emptyList(),
                    fragment.requireContext(),
                    TenureSelectionCallback(fragment, 1),
                    1
                )
                (fragment.getBinding() as ValuOptionsBinding).optionsGrid.adapter = installmentsAdapter
                (fragment.getViewModel() as ValuOptionsViewModel).tenuresFlow.value = null
            }
        }
    }
}
