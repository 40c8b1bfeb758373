/*
 * Collects one of the view model's flows into a collector of the matching kind and suspends until
 * collection ends; every kind other than 0 to 2 reads the form pair.
 */
package app.payment.tabby

import com.obremex.obremex_sdk.ui.payment_methods.uae.tabby.TabbyFragment

suspend fun TabbyFragment.TabbyObserveJob(observerType: Int) {
    when(observerType){
        0 -> {
            viewModel.errorFlow.collect(TabbyFlowCollector(this, 0))
        }

        1 -> {
            viewModel.messageIdFlow.collect(TabbyFlowCollector(this, 1))
        }

        2 -> {
            viewModel.eventFlow.collect(TabbyFlowCollector(this, 2))
        }

        else -> {
            viewModel.formValidator.collect(TabbyFlowCollector(this, 3))
        }
    }
}
