package app.productdescription

import app.imagesearch.UiUpdateSuspendLambda
import kotlinx.coroutines.flow.collectLatest

// index 0 collects the state flow, any other index collects the update flow
private data class StateCollectionLambda(private val viewModel: ProductDescriptionFragment, private val index: Int) {
    suspend operator fun invoke() {
        when (index) {
            // collectLatest cancels the running handler when a new value arrives, so only the
            // newest one finishes.
            0 -> viewModel.descriptionViewModel().stateFlow.collectLatest(BasketSessionContext(viewModel))
            else -> viewModel.descriptionViewModel().updateFlow.collectLatest(UiUpdateSuspendLambda(viewModel))
        }
    }
}
