// Stand-in for the map SDK behind the shop's map kit (a device here: no map SDK runs on this
// machine). It draws, inside the screen's MapView frame, one row per marker that the app hands it
// (its caption and icon), tells the app's marker listener when a row is tapped, and keeps the
// camera and the my-location layer as the app sets them.
package maps

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import map.CameraPosition2
import map.GeoPoint
import map.MapMarker
import map.MarkerView
import mapapi.InfoWindowAdapter
import mapapi.MapController
import mapevents.MapReadyListener
import mapevents.MarkerClickListener
import maps.camera.CameraCommand
import maps.camera.CameraFitList
import maps.camera.CameraZoomIn
import maps.camera.CameraZoomOut
import maps.camera.NewLatLngZoom
import mapui.InfoWindowClickHandler

class StandInMap(frame: FrameLayout) : MapController {
    private val rows = LinearLayout(frame.context).apply { orientation = LinearLayout.VERTICAL }
    private val markers = mutableMapOf<MapMarker, TextView>()
    private var camera = CameraPosition2(GeoPoint(0.0, 0.0), 10f)
    private var markerClickListener: MarkerClickListener? = null
    private var infoWindowAdapter: InfoWindowAdapter? = null
    private var infoWindowClickListener: InfoWindowClickHandler? = null
    var myLocationEnabled = false
        private set

    init {
        frame.addView(rows)
    }

    override fun addMarker(markerView: MarkerView, tag: Any?): MapMarker {
        val marker = MapMarker(markerView.position, tag).apply { caption = markerView.caption }
        val row = TextView(rows.context).apply {
            text = markerView.caption
            setOnClickListener { if (markerClickListener?.onMarkerClick(marker) != true) showInfoWindow(marker) }
        }
        markers[marker] = row
        rows.addView(row)
        markerView.icon?.let { updateMarkerIcon(marker, it) }
        return marker
    }

    override fun requestMap(mapReadyListener: MapReadyListener) = mapReadyListener.onMapReady(this)

    /** The marker's window (the app's adapter's view, else its caption) under its row; a tap on it is the window's click. */
    override fun showInfoWindow(mapItem: MapMarker) {
        val row = markers[mapItem] ?: return
        val window = infoWindowAdapter?.render(mapItem) ?: TextView(rows.context).apply { text = mapItem.caption }
        window.setOnClickListener { infoWindowClickListener?.invoke(mapItem) }
        rows.addView(window, rows.indexOfChild(row) + 1)
    }

    override fun clear() {
        markers.clear()
        rows.removeAllViews()
    }

    override fun updateMarkerIcon(mapMarker: MapMarker, bitmap: Bitmap) {
        val row = markers[mapMarker] ?: return
        row.setCompoundDrawablesWithIntrinsicBounds(BitmapDrawable(row.resources, bitmap), null, null, null)
    }

    override fun moveCamera(cameraCommand: CameraCommand, durationMs: Int?) {
        camera = when (cameraCommand) {
            is NewLatLngZoom -> CameraPosition2(cameraCommand.latLng, cameraCommand.zoomLevel)
            is CameraFitList -> CameraPosition2(
                GeoPoint(cameraCommand.points.map { it.latitude }.average(), cameraCommand.points.map { it.longitude }.average()),
                camera.zoom,
            )
            CameraZoomIn -> camera.copy(zoom = camera.zoom + 1)
            CameraZoomOut -> camera.copy(zoom = camera.zoom - 1)
        }
    }

    override fun getCameraPosition() = camera

    override fun setMyLocationEnabled(enabled: Boolean) {
        myLocationEnabled = enabled
    }

    override fun setInfoWindowAdapter(adapter: InfoWindowAdapter) {
        infoWindowAdapter = adapter
    }

    override fun setOnInfoWindowClickListener(listener: InfoWindowClickHandler) {
        infoWindowClickListener = listener
    }

    override fun setOnMarkerClickListener(listener: MarkerClickListener) {
        markerClickListener = listener
    }
}
