/*
 * Chooses which view-model stream to collect from a numeric view type and passes each value to a
 * matching handler.
 */
package app.checkout.ui

import kotlinx.coroutines.flow.collectLatest

class ReturnViewModelCollector(
    val viewType: Int,
    val viewModel: CompleteReturnFragment
) {
    suspend fun run(){
        // Type 0 collects returnProductsState with handler mode 0, type 1 collects returnEvent,
        // and every other value collects showSlideDownState with handler mode 1.
        when (viewType) {
            0 -> {
                // collectLatest cancels a still-running handler when a newer state arrives, so
                // only the latest state finishes.
                viewModel.getViewModel().returnProductsState.collectLatest(
                    ReturnSuspendLambda(
                        0,
                        viewModel
                    )
                )
            }

            1 -> {
                // Plain collect lets every event finish handling before the next one, so no event
                // is dropped.
                viewModel.getViewModel().returnEvent.collect(
                    ReturnEventCollector(viewModel)
                )
            }

            else -> {
                viewModel.getViewModel().showSlideDownState.collectLatest(
                    ReturnSuspendLambda(
                        1,
                        viewModel
                    )
                )
            }
        }

    }
}
