/*
 * Collects one of three flows of the bottom sheet's view model, chosen by flowIndex: 0 gives item
 * events, 1 gives UI events, and any other value gives UI state. collectLatest cancels work on a
 * value as soon as a newer one arrives.
 */
package app.sorting

import kotlinx.coroutines.flow.collectLatest

class SortingStateCollector0(private val flowIndex: Int,
        private val bottomSheet: SelectionBottomSheetFragment
) {
    suspend operator fun invoke() {
        when (flowIndex) {
            0 -> {
                val flowItemEvent = bottomSheet.viewModel.itemEventFlow
                flowItemEvent.collectLatest(ListStateCollector0(0, bottomSheet))
            }
            1 -> {
                val flowUiEvent = bottomSheet.viewModel.uiEventFlow
                flowUiEvent.collectLatest(SortingEventCollector0(bottomSheet))
            }
            else -> {
                val uiState = bottomSheet.viewModel.uiStateFlow
                uiState.collectLatest(ListStateCollector0(1, bottomSheet))
            }
        }
    }
}
