package app.actions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects one of the edit collection view model's flows, chosen by the index.
 */
internal class EditCollectionFlowCollector(private val switchIndex: Int, private val owner: EditCollectionBottomSheet) {
    suspend fun invoke(item: CoroutineScope) {
        // Index 0 collects uiState, 1 collects optionsState, and any other index collects eventFlow;
        // each handler gets the matching index 0, 1 or 2.
        return when (switchIndex) {
            0 ->
                owner.viewModel.uiState.collectLatest(
                    EditCollectionResultHandler(0, owner)
                )

            1 ->
                owner.viewModel.optionsState.collectLatest(
                    EditCollectionResultHandler(1, owner)
                )

            else ->
                owner.viewModel.eventFlow.collectLatest(
                    EditCollectionResultHandler(2, owner)
                )
        }
    }
}
