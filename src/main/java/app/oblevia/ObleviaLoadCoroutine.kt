/*
 * Runs as a suspending block that collects one of the fragment's view model flows into a collector
 * of matching kind: errors into kind 0, operation start into kind 1 and operation success into
 * kind 2. collect returns only when its flow completes.
 */
package app.oblevia

import com.obremex.obremex_sdk.ui.payment_methods.eg.oblevia.ObleviaFragment

class ObleviaLoadCoroutine(val fragment: ObleviaFragment, val kind: Int) :
    suspend () -> Unit {

    override suspend operator fun invoke() {
        when (kind) {
            0 -> {
                (fragment.O1() as ObleviaViewModel).errorFlow
                    .collect(ObleviaCollector(fragment, 0))
            }

            1 -> {
                (fragment.O1() as ObleviaViewModel).operationStartFlow
                    .collect(ObleviaCollector(fragment, 1))
            }

            else -> {
                (fragment.O1() as ObleviaViewModel).operationSuccessFlow
                    .collect(ObleviaCollector(fragment, 2))
            }

        }
    }
}
