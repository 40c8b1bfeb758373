/*
 * Chooses the SouhoolaViewModel flow by typeManager: error text for 0, messages for 1, installment
 * plans otherwise. Each flow is paired with a SouhoolaFragmentCollector in the matching mode 0, 1
 * or 2, so values reach the branch that expects their type.
 */
package app.velrator.ui

import com.obremex.obremex_sdk.ui.payment_methods.eg.souhoola.SouhoolaFragment

// Collects one of the view model's flows into the fragment; the collection never completes.
internal class SouhoolaFragmentSuspendLambda(private val targetView: SouhoolaFragment, private val typeManager: Int) : suspend () -> Unit {

    override suspend fun invoke() {
        when (typeManager) {
            0 -> (targetView.O1() as SouhoolaViewModel).errorTextFlow
                .collect(SouhoolaFragmentCollector(targetView, 0))
            1 -> (targetView.O1() as SouhoolaViewModel).messageFlow
                .collect(SouhoolaFragmentCollector(targetView, 1))
            else -> (targetView.O1() as SouhoolaViewModel).installmentPlansFlow
                .collect(SouhoolaFragmentCollector(targetView, 2))
        }
    }
}
