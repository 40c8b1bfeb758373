/*
 * Satisfies the map callback, control and controller interfaces with no map behind them: the view
 * is a centered error text and every other call either does nothing or returns a fixed empty
 * value. Callers therefore get zero bounds and camera, null from addMarker and an empty marker
 * list, and must treat those as normal results.
 */
package app.map2

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import app.checkout.address.DispatchingLambda
import app.maplisteners.CameraMoveStartedListener
import app.maplisteners.ClusterMarkerClickListener
import app.maplisteners.MapClickListener
import app.maplisteners.MapControl
import app.maplisteners.MapLoadedListener
import app.maplisteners.MapReadyListener
import app.maplisteners.MarkerClickListener
import app.maplisteners.OnCameraIdleListener
import app.mapview.InfoWindowAdapter
import mapapi.MapController
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.belrator.android.R
import map.CameraPosition2
import map.GeoBounds
import map.GeoPoint
import map.MapMarker
import map.MarkerView
import maps.camera.CameraCommand

/**
 * Placeholder map used when no map service is available: shows an error text and ignores every map call.
 */
internal class FallbackMapView(val context: Context) :
    OnMapReadyCallback, MapControl, MapController {
    /**
     * All four bounds are 0.0 and fixed at construction; no call here changes them.
     */
    override val latLngBounds: GeoBounds = GeoBounds(0.0, 0.0, 0.0, 0.0)

    /**
     * Each read of mapView builds a new TextView, so two reads yield two separate views.
     */
    override val mapView: View
        get() = TextView(context).apply {
            text = context.getString(R.string.map_kit_service_error)
            gravity = Gravity.CENTER
        }

    /**
     * The camera stays at point (0.0, 0.0) with 0f, since moveCamera, zoomIn and zoomOut ignore
     * their input.
     */
    override val cameraPosition: CameraPosition2 = CameraPosition2(GeoPoint(0.0, 0.0), 0f)

    /**
     * Lifecycle forwarding is a no-op, so callers may forward these events in any order.
     */
    override fun onCreate(savedInstanceState: Bundle?) = Unit

    override fun onStart() = Unit

    override fun onResume() = Unit

    override fun onPause() = Unit

    override fun onStop() = Unit

    override fun onDestroy() = Unit

    override fun onLowMemory() = Unit

    override fun onSaveInstanceState(outState: Bundle) = Unit

    override fun setMapPadding(padding: DispatchingLambda) = Unit

    override fun setOnMapClickListener(onMapClickListener: MapClickListener) = Unit

    override fun setOnMarkerClickListener(onMarkerClickListener: MarkerClickListener) = Unit

    override fun setOnClusterMarkerClickListener(onClusterMarkerClickListener: ClusterMarkerClickListener) = Unit

    /**
     * Returning null means no marker is created, so this class never hands a MapMarker to
     * removeMarker or setMarkerIcon.
     */
    override fun addMarker(markerView: MarkerView, markerId: Any): MapMarker? = null

    override fun removeMarker(marker: MapMarker) = Unit

    override fun clearMarkers() = Unit

    /**
     * A new empty list per call; changes a caller makes to it do not show up in later calls.
     */
    override fun getMarkerList(): ArrayList<MapMarker> = arrayListOf()

    override fun setInfoWindowAdapter(infoWindowAdapter: InfoWindowAdapter) = Unit

    override fun setMarkerIcon(marker: MapMarker, icon: Bitmap) = Unit

    override fun moveCamera(cameraCommand: CameraCommand, duration: Int?) = Unit

    override fun zoomIn() = Unit

    override fun zoomOut() = Unit

    override fun setOnCameraChangeListener(onMapReadyListener: MapReadyListener) = Unit

    override fun setMyLocationButtonEnabled(isEnabled: Boolean) = Unit

    override fun setMyLocationEnabled(isEnabled: Boolean) = Unit

    override fun setCompassEnabled(isEnabled: Boolean) = Unit

    override fun setAllGesturesEnabled(isEnabled: Boolean) = Unit

    override fun setMinZoomPreference(minZoom: Float) = Unit

    override fun clear() = Unit

    override fun setOnMapLoadedCallback(mapLoadedListener: MapLoadedListener) = Unit

    override fun setOnInfoWindowClickListener(onInfoWindowClickListener: (marker: Any) -> Unit?) = Unit

    override fun setOnCameraMoveStartedListener(listener: CameraMoveStartedListener) = Unit

    override fun setOnCameraIdleListener(onCameraIdleListener: OnCameraIdleListener) = Unit

    /**
     * The GoogleMap passed in is ignored, so ready callbacks configure nothing.
     */
    override fun onMapReady(map: GoogleMap) = Unit
}
