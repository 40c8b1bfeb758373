/*
 * Turns map and tab events into fragment state and view-model events. The map-ready branch stores
 * the controller on the fragment and registers the marker, info-window adapter and info-window
 * click listeners, so it must run before any info-window click can arrive.
 */
package app.store.map

import app.ui.actions.InfoWindowRenderer
import com.google.android.material.tabs.TabLayout
import map.MapMarker
import mapapi.MapController
import app.common.RequestHandler.hasPermissions

/**
 * Callbacks of the store map screen; [index] selects the callback:
 * 0 = map ready, 1 = info window clicked, anything else = tab selected.
 */
class MapCallbacks(val fragment: StoreMapFragment, private val index: Int) :
    (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                // The cast is unchecked, so each instance must be registered only for the event
                // type its index expects.
                val map = p1 as MapController
                fragment.isMapReady = true
                fragment.myMap = map
                map.setOnMarkerClickListener(StoreMapCallback(fragment))
                // The my-location layer is turned on only if coarse location is already granted;
                // nothing here requests it.
                if (hasPermissions(fragment, arrayOf("android.permission.ACCESS_COARSE_LOCATION")))
                    map.setMyLocationEnabled(true)
                if (fragment.viewModel.appBarStateFlow.value.fromHelp)
                    fragment.requestLocationPermission()
                map.setInfoWindowAdapter(InfoWindowRenderer(fragment, 18))
                map.setOnInfoWindowClickListener(MapCallbacks(fragment, 1))
            }
            1 -> {
                // A tag "42" sends InfoWindowClicked(42), while a null tag becomes "null", fails
                // toLongOrNull and sends nothing.
                val marker = p1 as MapMarker
                // The marker tag carries the store id
                marker.tag.toString().toLongOrNull()?.let { storeId ->
                    fragment.viewModel.onEvent(InfoWindowClicked(storeId))
                }
            }
            else -> {
                val tab = p1 as TabLayout.Tab
                fragment.viewModel.onEvent(TabClicked(tab.position))
            }
        }
    }
}
