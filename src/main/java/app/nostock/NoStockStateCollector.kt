package app.nostock

import kotlinx.coroutines.flow.collectLatest

// Collects the view state (0), the UI state (1) or the one-off events (otherwise)
suspend fun NoStockFragment.collectStates(startIndex: Int) {
    // collectLatest cancels handling of the previous value when a new one arrives. Each branch
    // suspends until its coroutine is cancelled.
    when (startIndex) {
        0 -> viewModel.viewState.collectLatest(UiStateCollector(0, this))
        1 -> viewModel.uiState.collectLatest(UiStateCollector(1, this))
        else -> viewModel.event.collectLatest(EventHandler(this))
    }
}
