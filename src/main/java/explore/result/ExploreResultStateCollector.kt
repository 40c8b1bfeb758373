/*
 * Picks one flow of the fragment's view model by caseIndex: 0 renders renderState, 1 renders
 * pageState, and any other value handles events. collectLatest cancels unfinished handling when a
 * newer value arrives.
 */
package explore.result

import kotlinx.coroutines.flow.collectLatest

internal class ExploreResultStateCollector(private val caseIndex: Int, private val  viewModel: ExploreResultFragment) {

    suspend fun collect() {
        when (caseIndex) {
            0 -> {
                viewModel.viewModel.renderState.collectLatest(ExploreResultRender(0, viewModel))
            }
            1 -> {
                viewModel.viewModel.pageState.collectLatest(ExploreResultRender(1, viewModel))
            }
            else -> {
                viewModel.viewModel.events.collectLatest(FilterUiBase(viewModel = viewModel))
            }
        }
    }
}
