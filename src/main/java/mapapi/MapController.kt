package mapapi

import android.graphics.Bitmap
import map.CameraPosition2
import map.MapMarker
import map.MarkerView
import mapevents.MapReadyListener
import mapevents.MarkerClickListener
import maps.camera.CameraCommand
import mapui.InfoWindowClickHandler

/**
 * A map as the screens drive it, whichever map SDK draws it: markers, the camera, the my-location
 * layer and the map's listeners.
 */
interface MapController {
    /** Told when the camera moves, and why. */
    fun interface OnCameraChangeListener {
        fun onCameraChange(reason: OnCameraChangeReason)

        /** Why the camera moved: the user's gesture, an animation the app started, or another call. */
        enum class OnCameraChangeReason { GESTURE, ANIMATION, API }
    }

    /** Adds a marker for [markerView] carrying [tag]; null when the map added none. */
    fun addMarker(markerView: MarkerView, tag: Any?): MapMarker?

    /** Asks the SDK for its map; [mapReadyListener] gets this controller once the map is ready. */
    fun requestMap(mapReadyListener: MapReadyListener)

    fun showInfoWindow(mapItem: MapMarker)

    /** Removes every marker. */
    fun clear()

    fun updateMarkerIcon(mapMarker: MapMarker, bitmap: Bitmap)

    /** Moves the camera as [cameraCommand] says, animated over [durationMs] when one is given. */
    fun moveCamera(cameraCommand: CameraCommand, durationMs: Int?)

    fun getCameraPosition(): CameraPosition2

    fun setMyLocationEnabled(enabled: Boolean)

    fun setInfoWindowAdapter(adapter: InfoWindowAdapter)

    fun setOnInfoWindowClickListener(listener: InfoWindowClickHandler)

    fun setOnMarkerClickListener(listener: MarkerClickListener)

    /** The store map's name for [updateMarkerIcon]. */
    fun setMarkerIcon(mapMarker: MapMarker, bitmap: Bitmap) = updateMarkerIcon(mapMarker, bitmap)

    /** The store map's name for [showInfoWindow]: the chosen store's marker shows its window. */
    fun selectMarker(mapItem: MapMarker) = showInfoWindow(mapItem)

    /** The store map's names for [moveCamera]. */
    fun animateCamera(cameraCommand: CameraCommand, durationMs: Int?) = moveCamera(cameraCommand, durationMs)

    fun perform(cameraCommand: CameraCommand, durationMs: Int?) = moveCamera(cameraCommand, durationMs)

    /** The map screen's zoom buttons: one zoom level in, or out. */
    fun zoomIn() = moveCamera(maps.camera.CameraZoomIn, null)

    fun zoomOut() = moveCamera(maps.camera.CameraZoomOut, null)
}
