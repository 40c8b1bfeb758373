/*
 * Wraps a Google Maps MapView behind the app's map interfaces. startMapLoad stores the ready
 * listener and requests the map asynchronously; onMapReady then stores googleMap, installs
 * info-window handling and calls attach, and every call that touches googleMap needs that to have
 * happened first. Each added marker is kept twice in parallel lists, the platform Marker and a
 * MapMarker model, and later lookups pair the two by tag. Host lifecycle calls are forwarded to
 * the MapView, and one-shot location fixes go through the fused location client.
 */
package app.map3

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Looper
import android.view.View
import app.map.MarkerClickRelay
import app.checkout.address.ServiceCallContinuation
import app.util9.toLatLng
import app.util9.toMapItem
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority.PRIORITY_HIGH_ACCURACY
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import infowindow.InfoWindowClickListener
import mapcontract.InfoWindowAdapter
import mapapi.MapController
import maplisteners.CameraMoveStartedListener
import maplisteners.ClusterMarkerClickListener
import maplisteners.MapClickListener
import maplisteners.MapControl
import maplisteners.MapLoadedListener
import maplisteners.MapReadyListener
import maplisteners.MarkerClickListener
import maplisteners.OnCameraIdleListener
import maps.camera.CameraCommand
import map.CameraPosition2
import map.GeoBounds
import map.GeoPoint
import map.MapMarker
import map.MarkerView
import logging.reportThrowable

class GoogleMapView(context: Context) : MapController, OnMapReadyCallback, MapControl {

    /**
     * Set only in onMapReady; reading it earlier throws, which is why setInfoWindowAdapter checks
     * isInitialized.
     */
    lateinit var googleMap: GoogleMap
    /**
     * Set by startMapLoad and read by onMapReady, so startMapLoad must be called first.
     */
    private lateinit var onMapReadyListener: MapReadyListener
    private var infoWindowClickListener : InfoWindowClickListener? = null
    /**
     * A plain field so DelegatingInfoWindowAdapter reads the current value on each info-window
     * callback.
     */
    @JvmField
    var infoWindowAdapter : InfoWindowAdapter? = null
    private val mapView = MapView(context)
    private val cameraDelegate = CameraDelegate()
    /**
     * Kept in step with markerModels: addMarker appends to both and clear empties both.
     */
    private val markers: ArrayList<Marker> = ArrayList()
    private val markerModels: ArrayList<MapMarker> = ArrayList()
    private val overlays: ArrayList<Any> = ArrayList()
    /**
     * Public so LocationUpdateCallback can unregister itself after its single fix.
     */
    val locationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    /**
     * Options are fully opaque at z-index 0 and titled with the caption; when markerView.icon is
     * null no bitmap descriptor is built.
     */
    override fun addMarker(markerView: MarkerView, tag: Any?): MapMarker? {
        val markerOptions = MarkerOptions()
            .position(markerView.position.toLatLng())
            .visible(markerView.visible)
            .alpha(1f)
            .zIndex(0f)
            .title(markerView.caption)
            .icon(markerView.icon?.run {
                BitmapDescriptorFactory.fromBitmap(this) }
            )

        // A null result from the map returns null without recording anything in either list.
        val marker: Marker = googleMap.addMarker(markerOptions) ?: return null
        marker.tag = tag

        // The model takes the position read back from the created marker and the same tag, so tag
        // lookups in showMarkerInfoWindow and updateMarkerIcon can find its marker.
        val position = marker.position
        val mapMarker = MapMarker(GeoPoint(position.latitude, position.longitude), marker.tag)
        mapMarker.caption = markerView.caption
        markers.add(marker)
        markerModels.add(mapMarker)
        return mapMarker
    }

    override fun startMapLoad(listener: MapReadyListener) {
        onMapReadyListener = listener
        mapView.getMapAsync(this)
    }

    override fun showMarkerInfoWindow(marker: MapMarker) {
        // The first marker whose tag equals the model's tag wins; with duplicate tags only that
        // one opens, and no match does nothing.
        markers.find { it.tag == marker.tag }?.showInfoWindow()
    }

    override fun clear() {
        // The local lists are emptied before googleMap.clear(); if the map is not ready that call
        // throws, the throwable is reported and overlays keeps its contents.
        try {
            markerModels.clear()
            markers.clear()
            googleMap.clear()
            overlays.clear()
        } catch (t: Throwable) {
            reportThrowable(t)
        }
    }

    @SuppressLint("MissingPermission")
    override fun requestLocation(continuation: ServiceCallContinuation) {
        // The request needs location permission at runtime; the lint check is suppressed here, so
        // the caller must make sure it is granted.
        val locationRequest = LocationRequest.Builder(PRIORITY_HIGH_ACCURACY, 0)
            .setMinUpdateIntervalMillis(0) // get any location immediately
            .setMaxUpdates(1) // fire only once
            .build()

        // Results arrive on the main looper, and the callback removes itself after the first one.
        val callback = LocationUpdateCallback(continuation, this)
        locationClient.requestLocationUpdates(locationRequest, callback, Looper.getMainLooper())
    }

    override fun hideInfoWindows() {
        markers.forEach {
            if (it.isInfoWindowShown) it.hideInfoWindow()
        }
    }

    override fun updateMarkerIcon(marker: MapMarker, bitmap: Bitmap) {
        markers.find { it.tag == marker.tag }?.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap))
    }

    /**
     * With duration null the map's default animation length is used; otherwise the duration goes
     * in milliseconds with no completion callback.
     */
    override fun animateCamera(cameraCommand: CameraCommand, duration: Int?) {
        val cameraUpdate = cameraDelegate.toCameraUpdate(cameraCommand)

        if (duration == null) {
            googleMap.animateCamera(cameraUpdate)
            return
        }
        googleMap.animateCamera(cameraUpdate, duration, null)
    }

    override fun getCameraPosition(): CameraPosition2 {
        val target = googleMap.cameraPosition.target
        val center = GeoPoint(target.latitude, target.longitude)
        val zoomLevel = googleMap.cameraPosition.zoom
        return CameraPosition2(center, zoomLevel)
    }

    override fun getLatLngBounds(): GeoBounds {
        // Corners become edges: northeast (10, 20) and southwest (5, 15) give north 10, east 20,
        // south 5, west 15, passed in north, south, west, east order.
        val latLngBounds = googleMap.projection.visibleRegion.latLngBounds
        val north = latLngBounds.northeast.latitude
        val east = latLngBounds.northeast.longitude
        val south = latLngBounds.southwest.latitude
        val west = latLngBounds.southwest.longitude
        return GeoBounds(north, south, west, east)
    }

    override fun getMapView(): View = mapView

    /**
     * Returns the internal list itself, so callers see later adds and clears, and any change they
     * make alters this view's state.
     */
    override fun getMarkerList(): ArrayList<MapMarker>  = markerModels

    /**
     * MapView needs the host's lifecycle calls; this and the other lifecycle methods forward each
     * one unchanged.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        mapView.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        mapView.onDestroy()
    }

    override fun onLowMemory() {
        mapView.onLowMemory()
    }

    override fun onMapReady(map: GoogleMap) {
        this.googleMap = map
        // The listener reads infoWindowClickListener at click time, so
        // setOnInfoWindowClickListener works before or after the map is ready; a null field
        // ignores clicks.
        map.setOnInfoWindowClickListener(object : GoogleMap.OnInfoWindowClickListener {
            override fun onInfoWindowClick(marker: Marker) {
                infoWindowClickListener?.invoke(marker.toMapItem())
            }
        })
        // An adapter set before readiness is wrapped once here; after readiness
        // setInfoWindowAdapter installs DelegatingInfoWindowAdapter instead.
        infoWindowAdapter?.let {
            val wrapper = MarkerInfoWindowAdapter(it)
            googleMap.setInfoWindowAdapter(wrapper)
        }

        // attach runs last, so the listener already sees googleMap and the info-window setup in
        // place.
        onMapReadyListener.attach(this)
    }

    override fun onPause() {
        mapView.onPause()
    }

    override fun onResume() {
        mapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        mapView.onSaveInstanceState(outState)
    }

    override fun onStart() {
        mapView.onStart()
    }

    override fun onStop() {
        mapView.onStop()
    }

    /**
     * This and the following setters use googleMap directly and throw if called before onMapReady.
     */
    override fun setAllGesturesEnabled(enabled: Boolean) {
        googleMap.uiSettings.setAllGesturesEnabled(enabled)
    }

    override fun setCompassEnabled(enabled: Boolean) {
        googleMap.uiSettings.isCompassEnabled = enabled
    }

    override fun setInfoWindowAdapter(adapter: InfoWindowAdapter) {
        infoWindowAdapter = adapter

        // Before the map is ready only the field is stored, and onMapReady picks it up.
        if (::googleMap.isInitialized) {
            googleMap.setInfoWindowAdapter(DelegatingInfoWindowAdapter(this))
        }
    }

    override fun setMinZoomPreference(minZoomPreference: Float) {
        googleMap.setMinZoomPreference(minZoomPreference)
    }

    override fun setMyLocationButtonEnabled(enabled: Boolean) {
        googleMap.uiSettings.isMyLocationButtonEnabled = enabled
    }

    override fun setMyLocationEnabled(myLocationEnabled: Boolean) {
        googleMap.isMyLocationEnabled = myLocationEnabled
    }

    override fun setOnCameraIdleListener(onCameraIdleListener: OnCameraIdleListener) {
        googleMap.setOnCameraIdleListener { onCameraIdleListener.invoke(this) }
    }

    override fun setOnCameraMoveStartedListener(onCameraMoveStartedListener: CameraMoveStartedListener) {
        googleMap.setOnCameraMoveStartedListener (
            object : GoogleMap.OnCameraMoveStartedListener {
                override fun onCameraMoveStarted(reason: Int) {
                }
            }
        )
    }

    override fun setOnClusterMarkerClickListener(clusterMarkerClickListener: ClusterMarkerClickListener) {

    }

    override fun setOnInfoWindowClickListener(onInfoWindowClickListener: InfoWindowClickListener) {
        infoWindowClickListener = onInfoWindowClickListener
    }

    override fun setOnMapClickListener(onMapClickListener: MapClickListener) {
        googleMap.setOnMapClickListener(object : GoogleMap.OnMapClickListener {
            override fun onMapClick(latLng: LatLng) {
            }
        })
    }

    override fun setOnMapLoadedCallback(onMapLoadedListener: MapLoadedListener) {
        googleMap.setOnMapLoadedCallback(object : GoogleMap.OnMapLoadedCallback {
            override fun onMapLoaded() {
            }
        })
    }

    override fun setOnMarkerClickListener(onMarkerClickListener: MarkerClickListener) {
        googleMap.setOnMarkerClickListener(MarkerClickRelay(
            onMarkerClickListener
        ))
    }

    /**
     * Animates the zoom one level in; zoomOut below does the reverse.
     */
    override fun zoomIn() {
        googleMap.animateCamera(CameraUpdateFactory.zoomIn())
    }

    override fun zoomOut() {
        googleMap.animateCamera(CameraUpdateFactory.zoomOut())
    }
}
