package app.coroutine.tasks

import kotlinx.coroutines.flow.collectLatest

// 0 collects the state, 1 the view state, anything else the effects
suspend fun collectState(i: Int, fragment: MyDiscountsFragment) {
    // Each index starts its own collector; collectLatest cancels a handler still running when a
    // newer value arrives.
    when (i) {
        0 -> fragment.viewModel.state.collectLatest { handleState(stateKey = fragment, it) }
        1 -> fragment.viewModel.viewState.collectLatest { handleViewState(fragment, it) }
        else -> fragment.viewModel.effect.collectLatest { handleEffect(fragment, it) }
    }
}
