/*
 * Serves as one function-shaped callback for two sources, with the constructor's type choosing
 * which. For a list index, it sends an OnItemSelect to the view model and centres the map on that
 * filtered pick point. For a tab, tab 0 shows the map with redrawn markers and tab 1 shows the
 * list. The incoming value is cast without a check, so a mismatched value throws
 * ClassCastException.
 */
package app.address2

import androidx.core.view.isVisible
import com.google.android.material.tabs.TabLayout

// type 0 handles a selected pick point index, any other type a selected tab
class PickPointListener(
    private val fragment: PickPointMapFragment,
    private val type: Int
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (type) {
            0 -> {
                // Throws ClassCastException if this listener is given anything but an Int.
                val index = value as Int
                fragment.viewModel.onEvent(
                    OnItemSelect(
                        position = index,
                    ))
                // getOrNull skips the camera move when the index is outside filteredPickPoints,
                // for example -1, but the event above has already been sent.
                fragment.viewModel.uiState.value.filteredPickPoints.getOrNull(index)?.let { pickPoint ->
                    fragment.moveCameraTo(pickPoint)
                }
            }
            else -> {
                val tab = value as TabLayout.Tab
                // Tab positions other than 0 and 1 change nothing.
                when (tab.position) {
                    0 -> {
                        fragment.binding.mapView.isVisible = true
                        fragment.binding.rvPickPointList.isVisible = false
                        fragment.binding.ivZoomIn.isVisible = true
                        fragment.binding.ivZoomOut.isVisible = true
                        // The map was hidden on the list tab, so markers are redrawn from the
                        // current state before the camera moves to the selected pick point, if one
                        // is set.
                        fragment.updateMarkers(fragment.viewModel.uiState.value.markers)
                        fragment.pickPointViewModel.selectedPickPoint?.let { model -> fragment.moveCameraTo(model) }
                    }
                    1 -> {
                        fragment.binding.mapView.isVisible = false
                        fragment.binding.rvPickPointList.isVisible = true
                        // The pick point card is hidden here, and the map branch does not set its
                        // visibility back.
                        fragment.binding.cvPickPoint.isVisible = false
                        fragment.binding.ivZoomIn.isVisible = false
                        fragment.binding.ivZoomOut.isVisible = false
                    }
                }
            }
        }
    }
}
