/*
 * Collects one view-model stream into the matching fragment handler, chosen by variant: 0 for
 * uiState, 1 for viewState, any other for effects.
 */
package app.calberel

import kotlinx.coroutines.flow.collectLatest

class CalbeRelCollector(
    private val fragment: CalbeRelFragment,
    private val variant: Int,
) {

    suspend fun collect() {
        when (variant) {
            // collectLatest cancels a handler still running when a newer value arrives.
            0 -> fragment.viewModel.uiState.collectLatest { fragment.onUiState(it) }
            1 -> fragment.viewModel.viewState.collectLatest { fragment.onViewState(it) }
            else -> fragment.viewModel.effects.collectLatest { fragment.onEffect(it) }
        }
    }
}
