/*
 * Starts the fragment's three view-model collectors; collectLatest cancels an unfinished handler
 * when a newer value arrives, and SortUiUpdater serves both state flows, passed 0 or 1.
 */
package app.selection

import kotlinx.coroutines.flow.collectLatest

class SelectionStartCollector(private val fragment: AllCommentSortFragment) {

    suspend fun collectSortState() = fragment.viewModel.sortStateFlow.collectLatest(SortUiUpdater(0, fragment))

    suspend fun collectEffects() = fragment.viewModel.effectFlow.collectLatest(CheckoutArgs(fragment))

    suspend fun collectViewState() = fragment.viewModel.viewStateFlow.collectLatest(SortUiUpdater(1, fragment))
}
