/*
 * Applies one UiState snapshot to the pick-point map fragment's rules list, adapter, tabs,
 * containers and map camera. It filters the address rules, feeds the filtered pick points to the
 * adapter, and redraws markers only while the first tab is showing. It then toggles the edit and
 * list containers and refreshes only the rows whose selection changed. Once a requested camera
 * move is done, it sends MapCenterHandled back to the address view model so the request is
 * cleared.
 */
package app.address2

import android.view.View
import camera.CameraZoomUpdate
import com.google.android.material.tabs.TabLayout

internal class UpdateUiJob(
    private val state: UiState,
    private val viewModel: PickPointMapFragment
) {
    suspend operator fun invoke() {
        val rules = state.addressRules
            .let {
                // While a pick point is being edited, only rules of type 103 or 104 stay;
                // otherwise every rule passes through unchanged.
                if (state.isEditPickPoint) {
                    it.filter { rule ->
                        rule.type == 103 ||
                            rule.type == 104
                    }
                } else {
                    it
                }
            }

        viewModel.addressRules.setList(rules)
        // allPickPoints, pickPoints and the displayed list all receive the same filtered list.
        viewModel.pickPointAdapter.allPickPoints = state.filteredPickPointList
        viewModel.pickPointAdapter.pickPoints = state.filteredPickPointList
        viewModel.pickPointAdapter.displayList(state.filteredPickPointList)

        // Check selected tab before updating markers
        val selectedTabPosition = viewModel.binding.tabLayout.selectedTabPosition
        val isMapTabSelected = selectedTabPosition == 0

        // Update map markers only if the first tab is selected
        if (isMapTabSelected) {
            viewModel.updateMarkers(state.mapClusters)
        }

        viewModel.binding.directionIcon.rotation = state.directionRotation

        // The edit container is only ever made visible here; nothing in this method hides it again
        // when editing ends.
        if (state.isEditPickPoint) {
            viewModel.binding.editContainer.visibility = View.VISIBLE
            viewModel.binding.editTitleText.text = state.editTitle
            viewModel.binding.editSubtitleText.text = state.editSubtitle
            viewModel.binding.defaultContainer.visibility = View.GONE
        }

        if (state.filteredPickPointList.isNotEmpty()) {
            viewModel.binding.listContainer.visibility = View.VISIBLE
            viewModel.binding.tabLayout.visibility = View.VISIBLE
            viewModel.binding.tabDivider.visibility = View.VISIBLE

            // Select first tab if none is selected (-1 means no tab selected)
            if (viewModel.binding.tabLayout.selectedTabPosition == TabLayout.Tab.INVALID_POSITION) {
                viewModel.binding.tabLayout.getTabAt(0)?.select()
            }

            // Hand the pick points to the map
            if (!state.isMapInitialized) {
                // Fragment setup is deferred until the map is ready, and it is only requested
                // while the state reports the map as not initialized.
                viewModel.binding.mapView.mapOperation.whenReady {
                    viewModel.onMapReady(it, state.filteredPickPointList)
                }
            }

            // Refresh the previously and newly selected rows when the selection changes
            val adapter = viewModel.pickPointAdapter
            val index = state.selectedPickPointIndex
            // An index outside the list means no selection; with 3 items, an index of -1 or 3
            // yields null.
            val newSelectedId = if (index >= 0 && index < adapter.pickPoints.size) {
                adapter.pickPoints[index].id
            } else {
                null
            }
            if (adapter.selectedPickPointId != newSelectedId) {
                // The old position must be looked up before selectedPickPointId is overwritten, or
                // the previously selected row would never be redrawn.
                val previousPosition = adapter.pickPoints.indexOfFirst { it.id == adapter.selectedPickPointId }
                adapter.selectedPickPointId = newSelectedId
                val newPosition = adapter.pickPoints.indexOfFirst { it.id == newSelectedId }
                // indexOfFirst returns -1 when the old id was null or is no longer in the list, so
                // that row is skipped.
                if (previousPosition != -1) {
                    adapter.notifyItemChanged(previousPosition)
                }
                if (newPosition != -1) {
                    adapter.notifyItemChanged(newPosition)
                }
            }
        } else if (state.pickPointList?.isNotEmpty() == true && state.searchQuery.isNotEmpty()) {
            // Show tabs when search is active (even with no results)
            viewModel.binding.listContainer.visibility = View.VISIBLE
            // Here the filtered list is empty, so only the tabs and containers are shown, and no
            // selection or map setup happens.
            viewModel.binding.tabLayout.visibility = View.VISIBLE
            viewModel.binding.tabDivider.visibility = View.VISIBLE
        }

        // If mapController is null, the camera move is skipped, but MapCenterHandled is still
        // sent.
        state.shouldUpdateMapCenter?.let { location ->
            viewModel.mapController?.moveCamera(
                CameraZoomUpdate(location, 16f),
                null
            )
            viewModel.addressViewModel.onEvent(MapCenterHandled)
        }
    }
}
