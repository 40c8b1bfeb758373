/*
 * Runs one collection loop per variant, each reading a flow from the fragment's view model or tab
 * selector and handing its values to a collector. Variants 0, 2, 3 and the default use
 * collectLatest, so a new value cancels unfinished handling of the previous one, while variant 1
 * uses collect and handles every value in order.
 */
package app.favorite.ui

import androidx.databinding.r_2
import authcollectors.AuthStateCollector
import favoritecollectors.FavoriteStateCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import tabcollectors.ViewStateCollector

class FavoriteContainerSuspendFunction(
    val fragment: FavoriteContainerFragment,
    val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val fragment = this.fragment
        // Each variant observes one stream of the fragment's state.
        when (variant) {
            0 -> fragment.viewModel.source.preferences.favoritesState.collectLatest(FavoriteStateCollector(fragment, null, 22))
            1 -> fragment.viewModel.uiState.collect(r_2(fragment, 19))
            2 -> fragment.viewModel.viewState.collectLatest(ViewStateCollector(fragment, null, 2))
            3 -> fragment.tabSelector.loggedInFlow.collectLatest(AuthStateCollector(fragment, null, 3))
            else -> fragment.viewModel.events.collectLatest(EventCollector(fragment, null))
        }
    }
}
