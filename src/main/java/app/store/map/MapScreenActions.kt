/*
 * Runs one screen action chosen by index, working through the fragment's binding, map controller
 * and view model. Only index 0 returns a real value, a new adapter; every other branch falls
 * through to return Unit. Index 3 uses fragment.myMap, which is set by the map-ready callback, so
 * that callback must have run first.
 */
package app.store.map

import android.content.Intent
import android.net.Uri
import android.view.View
import app.jaldato.ui.JaldaToDetailAdapter
import norbevel.FragmentResultHandler
import maps.camera.CameraZoomIn
import maps.camera.CameraZoomOut
import platform.helper.AppStore
import platform.helper.PlatformHelperDelegate

/**
 * Actions of the store map screen; [index] selects the action:
 * 0 = provide list adapter, 1 = close direction layout, 2 = back pressed,
 * 3 = close map list, 4 = open directions, 5 = zoom in, anything else = zoom out.
 */
class MapScreenActions(val fragment: StoreMapFragment, private val index: Int) : Function0<Any> {
    override operator fun invoke(): Any {
        when (index) {
            0 -> {
                // Each call builds a new adapter with its own FragmentResultHandler instead of
                // reusing one.
                return JaldaToDetailAdapter(FragmentResultHandler(fragment, 2))
            }
            1 -> {
                with(fragment.binding) {
                    with(directionLayout.root) {
                        // GONE also frees the layout space, unlike INVISIBLE.
                        visibility = View.GONE
                    }
                }
            }
            2 -> {
                fragment.viewModel.onEvent(ManualAddressClicked)
            }
            3 -> {
                fragment.viewModel.onEvent(ClickAction)
                // The view model receives the event before the map controller is cleared.
                fragment.myMap.clear()
            }
            4 -> {
                // Nothing happens when no store is selected or a coordinate fails to parse;
                // latitude "41.0" with longitude "" gives lat 41.0 and lon null, so no intent is
                // started.
                fragment.viewModel.uiState.value.selectedStore?.let { store ->
                    val lat = store.latitude.toDoubleOrNull()
                    if (lat != null) {
                        val lon = store.longitude.toDoubleOrNull()
                        if (lon != null) {
                            val label = store.storeName
                            // The platform decides the URI: GMS limits the intent to the maps
                            // package, HMS sends the mapapp scheme with no package, and both are
                            // wrapped in a chooser titled with the store name.
                            when (PlatformHelperDelegate.getPlatformInfo().store) {
                                AppStore.GMS -> {
                                    // Parsed Doubles print in their own form, so lat 41.0 and lon
                                    // 29.0 give destination=41.0,29.0.
                                    val uri = "https://www.google.com/maps/dir/?api=1&destination=$lat,$lon"
                                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                                    intent.setPackage("com.google.android.apps.maps")
                                    fragment.startActivity(Intent.createChooser(intent, label))
                                }
                                AppStore.HMS -> {
                                    val uri = "mapapp://navigation?daddr=$lat,$lon"
                                    fragment.startActivity(
                                        Intent.createChooser(Intent(Intent.ACTION_VIEW, Uri.parse(uri)), label)
                                    )
                                }
                                // Without a services platform there is no map app, so opening directions does nothing.
                                AppStore.NONE -> Unit
                            }
                        }
                    }
                }
            }
            5 -> {
                // Both zoom branches pass a null second argument to mapOperation.perform.
                fragment.binding.mapView.mapOperation.perform(CameraZoomIn, null)
            }
            else -> {
                fragment.binding.mapView.mapOperation.perform(CameraZoomOut, null)
            }
        }
        // Reached by every index except 0, which returns early.
        return Unit
    }
}
