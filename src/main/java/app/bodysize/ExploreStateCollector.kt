/*
 * Collects one view-model flow chosen by variant: 0 for state, 1 for effect, and any other value
 * for events. collectLatest cancels handling of a value still in progress when the next one
 * arrives. The unchecked casts fit the shared collector class to each flow.
 */
@file:Suppress("UNCHECKED_CAST")

package app.bodysize

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class ExploreStateCollector(
    private val fragment: ExploreBustFragment,
    private val variant: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> fragment.viewModel.state.collectLatest(
                FindBodyStateCollector(0, fragment, null) as suspend (Any?) -> Unit,
            )
            1 -> fragment.viewModel.effect.collectLatest(
                FindBodyStateCollector(1, fragment, null) as suspend (Any?) -> Unit,
            )
            else -> fragment.viewModel.event.collectLatest(
                ExploreEventHandler(fragment),
            )
        }
    }
}
