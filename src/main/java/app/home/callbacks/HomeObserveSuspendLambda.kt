/*
 * Runs as a suspending block that subscribes to one flow of the fragment's shared view model and
 * hands each emitted value to a collector. Each collect call suspends until its flow ends or the
 * coroutine is cancelled.
 */
package app.home.callbacks

import com.obremex.obremex_sdk.ui.home.HomeFragment

import collectors.HomeFlowCollector

// Collects one of the home view model's flows, chosen by [caseId].
class HomeObserveSuspendLambda(
    val fragment: HomeFragment,
    val caseId: Int,
) : suspend () -> Unit {

    override suspend fun invoke() {
        when (caseId) {
            // Case 0 routes events to a separate collector built with 1 rather than to
            // HomeResultConsumer.
            0 -> {
                fragment.sharedViewModel.events.collect(
                    HomeFlowCollector(1)
                )
            }

            // Case 1 pairs with consumer kind 1, which sets the pay button's clickability.
            1 -> {
                fragment.sharedViewModel.payButtonEnabled.collect(
                    HomeResultConsumer(fragment, 1)
                )
            }

            else -> {
                // Every other caseId, negatives included, collects payment errors with consumer
                // kind 2, which lands in the consumer's exception branch.
                val flow = fragment.sharedViewModel.paymentErrors
                flow.collect(
                    HomeResultConsumer(fragment, 2)
                )
            }
        }
    }
}
