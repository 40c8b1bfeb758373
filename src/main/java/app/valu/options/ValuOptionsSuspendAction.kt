/*
 * Starts collecting one of the valU view model's flows, picked by kind, with a
 * ValuOptionsCollector that handles its values.
 */
package app.valu.options

import com.obremex.obremex_sdk.ui.payment_methods.eg.valu.options.ValuOptionsFragment

class ValuOptionsSuspendAction(
    private val fragment: ValuOptionsFragment,
    private val kind: Int
) {
    /**
     * collect suspends until the flow completes or the coroutine is cancelled, so each call
     * watches one flow. Throws ClassCastException if the fragment's view model is not a
     * ValuOptionsViewModel.
     */
    suspend fun invoke() {
        (fragment.getViewModel() as ValuOptionsViewModel).apply {
            when (kind) {
                0 -> {
                    // Kinds 0 to 5 pass the same kind to the collector, so the collector's branch
                    // matches the flow.
                    this.debounceFlow.collect(ValuOptionsCollector(fragment, 0))
                }
                1 -> {
                    this.inputFlow.collect(ValuOptionsCollector(fragment, 1))
                }
                2 -> {
                    this.amountFlow.collect(ValuOptionsCollector(fragment, 2))
                }
                3 -> {
                    this.paymentFlow.collect(ValuOptionsCollector(fragment, 3))
                }
                4 -> {
                    this.tenureFlow.collect(ValuOptionsCollector(fragment, 4))
                }
                5 -> {
                    this.resultFlow.collect(ValuOptionsCollector(fragment, 5))
                }
                else -> {
                    // Any kind above 5 uses collector kind 6, which falls into the collector's
                    // tenures branch.
                    this.tenuresFlow.collect(ValuOptionsCollector(fragment, 6))
                }
            }
        }
    }
}
