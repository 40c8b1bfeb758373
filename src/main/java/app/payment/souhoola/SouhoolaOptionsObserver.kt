/*
 * Collects one of four flows on the view model taken from the fragment, chosen by caseIndex: 0 for
 * events, 1 for effects, 2 for uiState, and any other value for options. Each flow goes to an
 * OptionsObserver built from the fragment and that case number. observe returns only when that
 * collection ends.
 */
package app.payment.souhoola

import com.obremex.obremex_sdk.ui.payment_methods.eg.souhoola.options.SouhoolaOptionsFragment

class SouhoolaOptionsObserver(
    private val fragment: SouhoolaOptionsFragment,
    private val caseIndex: Int
) {
    suspend fun observe() {
        // The cast throws ClassCastException if O1() returns anything but a
        // SouhoolaOptionsViewModel.
        val viewModel = fragment.O1() as SouhoolaOptionsViewModel

        when (caseIndex) {
            0 -> viewModel.events.collect(
                OptionsObserver(fragment, 0)
            )

            1 -> viewModel.effects.collect(
                OptionsObserver(fragment, 1)
            )

            2 -> viewModel.uiState.collect(
                OptionsObserver(fragment, 2)
            )

            else -> viewModel.options.collect(
                OptionsObserver(fragment, 3)
            )
        }
    }
}
