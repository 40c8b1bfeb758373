/*
 * Collects one flow from the fragment's view model for as long as load runs, forwarding each value
 * to a static collector on SavedFiltersFragment.
 */
package app.savedfilters

import kotlinx.coroutines.flow.collectLatest

// mode 0 collects the ui state, the other modes one of the two event flows
class SavedFiltersLoader(
    private val mode: Int,
    private val fragment: SavedFiltersFragment
) {
    suspend fun load() {
        when (mode) {
            0 -> fragment.viewModel.uiState.collectLatest { value ->
                SavedFiltersFragment.uiStateCollector(fragment, value)
            }

            // The two event branches pass different kind numbers to eventCollector: mode 1 passes
            // 0, and every mode other than 0 or 1 passes 1.
            1 -> fragment.viewModel.filterEvents.collectLatest { value ->
                SavedFiltersFragment.eventCollector(0, fragment, value)
            }

            else -> fragment.viewModel.accessEvents.collectLatest { value ->
                SavedFiltersFragment.eventCollector(1, fragment, value)
            }
        }
    }
}
