/*
 * Collects three ViewModel flows and the bottom navigation state, passing each value to a handler,
 * overlay or fragment callback; each function suspends while its flow is collected.
 */
package app.home.presentation

import app.checkout.userinfo.UiEventHandler
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the ViewModel flows and the bottom navigation state of the screen
 */
class ViewModelStateCollector(
    private val fragment: HomeTabFragment
) {
    /**
     * collectLatest cancels a still-running handleEvent when the next event arrives.
     */
    suspend fun collectNavigationEvents() {
        fragment.viewModel.navigationEvent
            .collectLatest { event -> NavigationEventHandler(fragment).handleEvent(event) }
    }

    suspend fun collectUiEvents() {
        fragment.viewModel.uiEvent
            .collectLatest { event -> UiEventHandler(fragment).handleEvent(event) }
    }

    suspend fun collectProgressDialogVisibility() {
        fragment.viewModel.isProgressDialogVisible
            .collectLatest { visible -> HomeLoadingOverlayManager.setVisible(visible) }
    }

    /**
     * Plain collect handles every state in order, never cancelling the previous callback.
     */
    suspend fun collectBottomNavigationState() {
        fragment.bottomNavigationStateManager.navigationState
            .collect { state -> fragment.onBottomNavigationStateChanged(state) }
    }
}
