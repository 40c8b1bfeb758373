/*
 * Pushes each view model state and each one-time effect onto the store map screen's views and map.
 * handleState runs a fixed order: the list adapter gets the stores and the selection, the tab
 * picks the list or the map container, and on the map tab the markers are redrawn and the camera
 * is fitted; then the info card is set, and a selected marker is finally recoloured and selected.
 * handleEffect turns each effect into navigation, a dialog, the location layer, a camera move or
 * an info card update. Both call requireContext and the view binding, so they need the fragment
 * attached with its view created.
 */
package app.store.map

import android.Manifest
import android.view.View
import androidx.core.graphics.drawable.toBitmap
import androidx.navigation.fragment.findNavController
import maps.camera.CameraFitList
import map.GeoPoint
import map.MarkerView
import maps.camera.NewLatLngZoom
import purchase.PurchaseItemUiModel
import app.util.hasPermissions
import com.belrator.android.R

/**
 * Applies view model state and one-time effects to [StoreMapFragment].
 */
class MapStateSync(private val fragment: StoreMapFragment) {

    /**
     * Updates UI components based on the current [MapState].
     */
    suspend fun handleState(state: MapState) {
        updateStoreList(state.nearStores, state.selectedStore)
        // Tab index 1 is the map; any other index shows the list.
        updateMapVisibility(state.selectedTabIndex == 1, state.nearStores)
        StoreMapFragment.updateStoreInfo(fragment, state.selectedStore)
        // Must follow updateStoreInfo: a selected marker hides the list info card that
        // updateStoreInfo may just have made visible.
        state.selectedMarker?.let {
            val selectedDrawable = fragment.requireContext().getDrawable(R.drawable.ic_map_marker_selected_black_white)
            val markerSelected = selectedDrawable?.let { drawable -> drawable.toBitmap() }
            // If the selected drawable can't be loaded, the marker keeps its icon but is still
            // selected.
            if (markerSelected != null) {
                fragment.myMap.setMarkerIcon(it, markerSelected)
            }
            fragment.myMap.selectMarker(it)
            fragment.binding.listStoreInfo.root.visibility = View.GONE
        }
        // Fires on every state that has a selected store, not only when the selection changes.
        state.selectedStore?.let {
            fragment.onStoreSelected(it)
        }
    }

    private fun updateStoreList(stores: List<PurchaseItemUiModel>, selected: PurchaseItemUiModel?) {
        // ListAdapter manages item animations internally via DiffUtil
        fragment.storeListAdapter.submitList(stores) {
            // Handle selection changes
            val adapter = fragment.storeListAdapter
            // Read inside the commit callback so the old position is compared against the list
            // just applied.
            val oldPos = adapter.selectedPosition

            if (selected == null) {
                adapter.selectedPosition = -1
                adapter.notifyItemChanged(oldPos)
            } else {
                // indexOf relies on PurchaseItemUiModel equality; e.g. old selection at 2 and new
                // at 4 refreshes rows 2 and 4, while an unchanged position refreshes nothing.
                val newPos = adapter.currentList.indexOf(selected)
                adapter.selectedPosition = newPos
                if (oldPos != newPos) {
                    adapter.notifyItemChanged(oldPos)
                    adapter.notifyItemChanged(newPos)
                }
            }
        }
    }

    private fun updateMapVisibility(isMapTab: Boolean, stores: List<PurchaseItemUiModel>) {
        fragment.binding.storeList.visibility = if (isMapTab) View.GONE else View.VISIBLE
        fragment.binding.mapContainer.visibility = if (isMapTab) View.VISIBLE else View.GONE

        if (isMapTab) {
            val mapOperation = fragment.binding.mapView.mapOperation
            // All markers are cleared and rebuilt on every state while the map tab shows, so none
            // carries over from an earlier list.
            mapOperation.clear()
            if (stores.isNotEmpty()) {
                val markerDrawable = fragment.requireContext().getDrawable(R.drawable.ic_map_marker_black)
                val bitmapMarker = markerDrawable?.let { it.toBitmap() }
                val selectedMarkerDrawable = fragment.requireContext().getDrawable(R.drawable.ic_map_marker_selected_black_white)
                val bitmapSelectedMarker = selectedMarkerDrawable?.let { it.toBitmap() }
                // Without the default marker bitmap no markers are added, though the camera fit
                // below still runs.
                if (bitmapMarker != null) {
                    val markerOptions = stores.map {
                        // Takes the selection from the view model's current state, not from the
                        // state passed to handleState.
                        val currentSelectId = fragment.viewModel.uiState.value.selectedStore?.storeId
                        val icon = if (currentSelectId != null) {
                            if (it.storeId == currentSelectId && bitmapSelectedMarker != null) {
                                bitmapSelectedMarker
                            } else {
                                bitmapMarker
                            }
                        } else {
                            bitmapMarker
                        }
                        MarkerView(
                            GeoPoint(
                                it.latitude.toDouble(),
                                it.longitude.toDouble()
                            ), false, icon, it.title, it.storeId.toString()
                        )
                    }
                    // Markers that addMarker returns as null are dropped, so the adapter's markers
                    // can be fewer than the stores.
                    val infos = markerOptions.mapNotNull { mapOperation.addMarker(it, it.position) }

                    // Keep the added markers on the adapter.
                    fragment.storeListAdapter.markers = infos
                }
            }

            // Refits the camera to all stores with padding 200 over 1000 on every map-tab state,
            // replacing any position the user moved to.
            if (stores.isNotEmpty()) {
                val fitBounds = stores.map { GeoPoint(it.latitude.toDouble(), it.longitude.toDouble()) }
                fragment.binding.mapView.mapOperation.animateCamera(
                    CameraFitList(padding = 200, points = fitBounds), 1000
                )
            }
        }
    }

    /**
     * Handles one-time side effects such as navigation or showing dialogs.
     */
    suspend fun handleEffect(event: MapEffect) {
        when (event) {
            is NavigateToManualAddress -> fragment.navigator.navigateUp(fragment.findNavController())
            ShowRequestLocationDialog -> {
                LocationPermissionDialogFragment().show(fragment.childFragmentManager, "LocationPermissionDialogFragment")
            }
            RequestLocationPermission -> {
                // Without coarse location granted this effect does nothing.
                if (fragment.hasPermissions(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION))) {
                    fragment.binding.mapView.mapOperation.setMyLocationEnabled(true)
                }
            }
            is AnimateCamera -> {
                // Keeps the current zoom when it is above 12, else uses 12; e.g. zoom 15 stays 15,
                // zoom 8 becomes 12.
                val newZoom = fragment.binding.mapView.mapOperation.getCameraPosition().zoom.takeIf { it > 12f } ?: 12f
                fragment.binding.mapView.mapOperation.animateCamera(
                    NewLatLngZoom(
                        latLng = GeoPoint(
                            event.store.latitude.toDouble(),
                            event.store.longitude.toDouble()
                        ),
                        zoomLevel = newZoom
                    ), 1000
                )
            }
            is ShowStoreInfo -> {
                StoreMapFragment.updateStoreInfo(fragment, event.store)
            }
        }
    }
}
