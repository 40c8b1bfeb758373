/*
 * Shows the stores of a stock search as markers on the map page and moves the camera to them. The
 * host calls setStores, which passes the list and size to the activity-scoped StoreSharedViewModel
 * and then toggles the map or the empty state and draws markers. The map controller arrives
 * asynchronously from getMapAsync, so marker and camera work asked for before then is skipped. A
 * collector on the shared state centres on the selected store, and each lifecycle callback is
 * forwarded to the MapView.
 */
package app.store2

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import mapapi.MapController
import maps.camera.CameraFitList
import maps.camera.NewLatLngZoom
import map.GeoPoint
import map.MarkerView
import app.util.viewBinding
import app.util.drawable.createScaledBitmap
import com.lcw.feature.product.domain.model.store.StoreStocksUiModel
import com.belrator.android.R
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

class StoreMapFragment : MapFragmentBase(1) {
    private val binding by viewBinding(StoreMapBindingFunction)
    // getViewModel() below is the pages' accessor, so the delegate's own getter takes another JVM name.
    @get:JvmName("getSharedViewModel")
    private val viewModel by activityViewModels<StoreSharedViewModel>()
    /**
     * Null until getMapAsync delivers the controller; both uses go through a null check.
     */
    private var map: MapController? = null

    fun getViewModel(): StoreSharedViewModel {
        return viewModel
    }

    private fun addStoreMarkers(stores: List<StoreStocksUiModel>) {
        // An empty list, or a map that is not ready yet, leaves the markers already on the map as
        // they are.
        if (stores.isEmpty()) return
        val currentMap = map ?: return

        val validStores = stores.filter {
            // Drops a store if either coordinate is -1 or 0, or lies outside ±90 latitude or ±180
            // longitude; for example, (41.0, 0.0) and (95.0, 29.0) are both left out.
            it.latitude != -1.0 && it.longitude != -1.0 &&
                    it.latitude != 0.0 && it.longitude != 0.0 &&
                    it.latitude >= -90.0 && it.latitude <= 90.0 &&
                    it.longitude >= -180.0 && it.longitude <= 180.0
        }

        if (validStores.isEmpty()) return
        // Clearing happens only once at least one store is going to be drawn.
        currentMap.clear()

        // If the drawable or its scaled bitmap is unavailable, this returns after the clear above,
        // so the map is left empty.
        val storeIcon = requireContext().getDrawable(R.drawable.ic_new_marker_stock_store)
            ?.createScaledBitmap()
            ?: return
        // Each marker carries its store's id, as text, as its tag.
        validStores.forEachIndexed { _, store ->
            currentMap.addMarker(
                markerView = MarkerView(
                    GeoPoint(store.latitude, store.longitude),
                    false,
                    storeIcon,
                    store.name
                ),
                tag = store.id.toString()
            )
        }

        // When a store is selected, the collector in onViewCreated centres on it, so all stores
        // are framed only when nothing is selected.
        val shouldShowAllStores = getViewModel().storeStockState.value.selectedStore == null

        if (!shouldShowAllStores) {
            return
        }

        when {
            // A single store is centred at zoom 15 with no animation duration.
            validStores.size == 1 -> {
                val firstStore = validStores.first()
                currentMap.moveCamera(
                    cameraCommand = NewLatLngZoom(
                        latLng = GeoPoint(firstStore.latitude, firstStore.longitude),
                        zoomLevel = 15f
                    ),
                    durationMs = null
                )
            }

            // Two or more stores are fitted into view with 100 padding around all their points.
            validStores.size > 1 -> {
                val allStoreLocations = validStores.map { store ->
                    GeoPoint(store.latitude, store.longitude)
                }

                currentMap.moveCamera(
                    cameraCommand = CameraFitList(
                        padding = 100,
                        points = allStoreLocations
                    ),
                    durationMs = null
                )
            }
        }
    }

    /**
     * An empty list shows the empty state instead of the map. addStoreMarkers then returns at once
     * and leaves earlier markers in place.
     */
    private fun updateEmptyState(stores: List<StoreStocksUiModel>) {
        val isEmpty = stores.isEmpty()
        binding.apply {
            clMapView.isVisible = !isEmpty
            emptyStateGroup.isVisible = isEmpty
        }
        addStoreMarkers(stores)
    }

    /**
     * Called by the pager adapter and by the host's reset: the shared view model gets the stores
     * and then the size, and the views follow the same list.
     */
    fun setStores(size: String, stores: List<StoreStocksUiModel>) {
        viewModel.handleMapAction(StoresUpdated(stores))
        viewModel.handleMapAction(SizeUpdated(size))
        updateEmptyState(stores)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The MapView is created without a saved bundle; the controller is kept once it is ready.
        binding.mapView.onCreate(null)
        binding.mapView.getMapAsync { mapController ->
            map = mapController
        }
        viewLifecycleOwner.run {
            lifecycleScope.launch {
                // Emits only when the selected store changes, and only while the view is at least
                // STARTED. Each non-null selection centres the camera on it at zoom 15, and a
                // selection that arrives before the map is ready moves nothing.
                viewModel.storeStockState
                    .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                    .distinctUntilChanged { old, new ->
                        old.selectedStore == new.selectedStore
                    }
                    .collect { state ->
                        state.selectedStore?.let { store ->
                            map?.moveCamera(
                                cameraCommand = NewLatLngZoom(
                                    latLng = GeoPoint(store.latitude, store.longitude),
                                    zoomLevel = 15f
                                ),
                                durationMs = null
                            )
                        }
                    }
            }
        }
    }

    /**
     * Every callback from here down forwards the same lifecycle event to the MapView after the
     * fragment's own handling.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
    }

    companion object {
        fun newInstance(): StoreMapFragment = StoreMapFragment()
    }
}
