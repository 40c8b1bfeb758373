package app.nostock

import kotlinx.coroutines.flow.collectLatest

// Selects which of the view model's flows to collect: 0 view state, 1 ui state, otherwise actions.
suspend fun NoStockFlowCollector(value: Int, noStockResultFragment: NoStockResultFragment) {
    // collectLatest cancels a handler still running when a newer value arrives, so stale values
    // are dropped.
    when (value) {
        0 -> noStockResultFragment.getViewModel().viewState.collectLatest { NoStockStateRenderer.renderViewState(it, noStockResultFragment) }
        1 -> noStockResultFragment.getViewModel().noStockState.collectLatest { NoStockStateRenderer.renderState(it, noStockResultFragment) }
        else -> noStockResultFragment.getViewModel().actions.collectLatest { NoStockStateRenderer.handleAction(it, noStockResultFragment) }
    }
}
