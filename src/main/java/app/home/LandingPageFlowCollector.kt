/*
 * Starts one collection of a landing-page view-model flow, chosen by type: 0 collects uiState, 2
 * collects effects, and 1 or any other code collects pageState with a different action.
 * collectLatest cancels the previous action when a newer value arrives, and run suspends for as
 * long as the collection lasts.
 */
package app.home

import app.collect.CollectAction
import kotlinx.coroutines.flow.collectLatest

class LandingPageFlowCollector(private val type: Int, private val fragment: LandingPageFragment) {

    suspend fun run() {
        when (type) {
            0 -> fragment.viewModel.uiState.collectLatest(LandingPageCollectAction(0, fragment, null))
            1 -> fragment.viewModel.pageState.collectLatest(CollectAction(2, null, 7))
            2 -> fragment.viewModel.effects.collectLatest(LandingPageCollectAction(1, fragment, null))
            else -> fragment.viewModel.pageState.collectLatest(LandingPageCollectAction(2, fragment, null))
        }
    }
}
