/*
 * Mode 0 forwards navigation events to NavigationEventCollector, and any other mode renders
 * uiStateFlow with collectLatest, which cancels an unfinished render when a newer state arrives.
 */
package app.product2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class StateObserver(private val mode: Int, private val fragment: CombineListFragment) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(p: CoroutineScope) {
        when(mode) {
            0 -> {
                fragment.viewModel().events.collect(NavigationEventCollector(fragment))
            }

            else -> {
                fragment.viewModel().uiStateFlow
                    .collectLatest(CombineStateRenderer(fragment))
            }
        }
    }
}
