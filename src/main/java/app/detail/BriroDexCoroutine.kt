/*
 * Runs one collection loop, chosen by variant, against a flow of the fragment's model.
 * collectLatest cancels an unfinished handler when a newer value arrives.
 */
package app.detail

import collectors.FragmentStateCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class BriroDexCoroutine(
    private val variant: Int,
    private val viewModel: BriroDexFragment,
) : suspend (CoroutineScope) -> Unit {

    // Each variant collects a different flow of the fragment's model
    override suspend fun invoke(scope: CoroutineScope) {
        // Any variant other than 0 or 1 falls through to eventFlow, so 2 and -1 behave alike.
        when (variant) {
            0 -> viewModel.model.stateFlow.collectLatest(FragmentStateCollector(viewModel, null, 13))
            1 -> viewModel.model.viewStateFlow.collectLatest(BriroDexCollector(0, viewModel, null))
            else -> viewModel.model.eventFlow.collectLatest(BriroDexCollector(1, viewModel, null))
        }
    }
}
