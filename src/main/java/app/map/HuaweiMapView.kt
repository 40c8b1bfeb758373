/*
 * Adapts an HMS MapView to the app's MapController and MapControl interfaces. A caller first calls
 * requestMap, which asks the view for its map asynchronously; onMapReady stores the map, installs
 * the info-window handlers and then notifies the caller. Most methods read huaweiMap directly and
 * so need onMapReady to have run first. Added markers are kept in two parallel lists, SDK markers
 * and app MapMarker models, which are matched by tag for lookups. Lifecycle calls are forwarded to
 * the MapView.
 */
package app.map

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Looper
import app.checkout.address.DispatchingLambda
import app.dispatch2.ListenerWrapper
import app.file.IllegalBranchException
import app.media.decode.TaskInvoker
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationServices
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.MapView
import com.huawei.hms.maps.OnMapReadyCallback
import com.huawei.hms.maps.model.BitmapDescriptorFactory
import com.huawei.hms.maps.model.LatLngBounds
import com.huawei.hms.maps.model.Marker
import com.huawei.hms.maps.model.MarkerOptions
import common.ByteUtil
import common.logFailure
import hmsmaps.toLatLng
import hmsmaps.toMarkerModel
import map.CameraPosition2
import map.GeoBounds
import map.GeoPoint
import map.MapMarker
import map.MarkerView
import mapapi.InfoWindowAdapter
import mapapi.MapController
import mapevents.CameraMoveStartedListener
import mapevents.ClusterMarkerClickListener
import mapevents.MapClickListener
import mapevents.MapControl
import mapevents.MapLoadedListener
import mapevents.MapReadyListener
import mapevents.MarkerClickListener
import mapevents.OnCameraIdleListener
import maps.camera.CameraCommand
import maps.camera.CameraFitList
import maps.camera.CameraFitPoints
import maps.camera.CameraZoomIn
import maps.camera.CameraZoomOut
import maps.camera.NewLatLngZoom
import mapui.InfoWindowClickHandler

class HuaweiMapView(private val context: Context) : MapController, OnMapReadyCallback, MapControl {

    /**
     * The host must forward its own lifecycle calls (onCreate through onDestroy) so the view
     * starts, draws and releases resources.
     */
    override val mapView: MapView = MapView(context)

    /**
     * Set only in onMapReady; reading it earlier throws UninitializedPropertyAccessException,
     * which setInfoWindowAdapter avoids by checking isInitialized.
     */
    private lateinit var huaweiMap: HuaweiMap
    private lateinit var onMapReadyListener: MapReadyListener
    private val markerLock = MarkerLock()

    /**
     * Parallel to markerItems and matched by tag; with duplicate tags, find returns the first
     * marker added.
     */
    private val markers = arrayListOf<Marker>()
    /**
     * Internal so InfoWindowProvider can read the current adapter each time a window is drawn.
     */
    internal var infoWindowAdapter: InfoWindowAdapter? = null
    private var infoWindowClickListener: InfoWindowClickHandler? = null

    /**
     * getMarkerList returns this list itself, so callers see later additions and clear.
     */
    private val markerItems = arrayListOf<MapMarker>()
    private val pendingItems = arrayListOf<Any>()
    /**
     * Internal so LocationUpdateCallback can unregister itself after its single update.
     */
    internal val locationClient: FusedLocationProviderClient

    init {
        ByteUtil.submit( TaskInvoker(this,  14))
        locationClient = LocationServices.getFusedLocationProviderClient(context)
    }

    override fun getMarkerList(): ArrayList<MapMarker> = markerItems


    /**
     * Options use full opacity and zIndex 0. The tag is set on the SDK marker before it is
     * converted, so the model is built from the tagged marker.
     */
    override fun addMarker(markerView: MarkerView, tag: Any?): MapMarker? {
        val markerOptions = MarkerOptions()
            .position(markerView.position.toLatLng())
            .visible(markerView.visible)
            .alpha(1f)
            .zIndex(0f)
            .title(markerView.caption)
            .icon(BitmapDescriptorFactory.fromBitmap(markerView.icon))

        val marker = huaweiMap.addMarker(markerOptions)
        // A null from the map records nothing in either list and is passed on to the caller.
        if (marker == null) {
            return null
        }
        marker.tag = tag
        val item = marker.toMarkerModel()
        item.caption=markerView.caption
        markers += marker
        markerItems += item
        return item
    }

    /**
     * The listener is stored before getMapAsync because onMapReady reads it; a second call
     * replaces it.
     */
    override fun requestMap(mapReadyListener: MapReadyListener) {
        onMapReadyListener = mapReadyListener
        mapView.getMapAsync(this)
    }


    /**
     * Does nothing when no tracked marker has a matching tag.
     */
    override fun showInfoWindow(mapItem: MapMarker) {
        markers.find { it.tag == mapItem.tag }?.showInfoWindow()
    }

    /**
     * The lists are emptied before huaweiMap is touched, so if the map is not ready yet the lists
     * are still cleared and the error is only logged.
     */
    override fun clear() {
        try {
            pendingItems.clear()
            markerItems.clear()
            markers.clear()
            huaweiMap.clear()
        } catch (e: Throwable) {
            logFailure(e)
        }
    }


    /**
     * Asks for one high-accuracy fix with no interval wait, delivered on the main thread; the
     * callback unregisters itself after its first result.
     */
    override fun requestLocation(callback: DispatchingLambda) {

        val request =
            LocationRequest().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).setInterval(0)
                .setNumUpdates(1)
        locationClient.requestLocationUpdates(
            request,
            LocationUpdateCallback(callback, this),
            Looper.getMainLooper()
        )
    }

    /**
     * Only markers added through addMarker are checked.
     */
    override fun hideInfoWindows() {
        markers.forEach {
            if (it.isInfoWindowShown) it.hideInfoWindow()
        }
    }

    override fun updateMarkerIcon(mapMarker: MapMarker, bitmap: Bitmap) {
        markers.find { it.tag == mapMarker.tag }?.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap))
    }

    /**
     * CameraFitPoints fits the points into the given width and height with a padding of 150, while
     * CameraFitList uses the padding carried by the command. Any other command type throws.
     */
    override fun moveCamera(cameraCommand: CameraCommand, durationMs: Int?) {
        with(markerLock) {
            val update = when (cameraCommand) {
                is CameraZoomIn -> {
                    CameraUpdateFactory.zoomIn()
                }
                is CameraZoomOut -> {
                    CameraUpdateFactory.zoomOut()
                }
                is NewLatLngZoom -> {
                    CameraUpdateFactory.newLatLngZoom(cameraCommand.latLng.toLatLng(),cameraCommand.zoomLevel )
                }
                is CameraFitPoints ->
                    CameraUpdateFactory.newLatLngBounds(
                        LatLngBounds.builder().apply { cameraCommand.points.forEach { include( it.toLatLng()) } }
                            .build(),cameraCommand.width , cameraCommand.height, 150
                    )

                is CameraFitList ->
                    com.huawei.hms.maps.CameraUpdateFactory.newLatLngBounds(
                        com.huawei.hms.maps.model.LatLngBounds.builder().apply { cameraCommand.points.forEach { include( it.toLatLng()) } }
                            .build(),cameraCommand.padding
                    )

                else -> throw IllegalBranchException(0)
            }
            // A null duration animates with the map's default duration; otherwise the given
            // duration is used with no completion callback.
            when (durationMs){
                null -> huaweiMap.animateCamera(update)
                else -> huaweiMap.animateCamera(update, durationMs,null)
            }
        }
    }

    /**
     * Only the target and zoom are carried over, so bearing and tilt are dropped.
     */
    override fun getCameraPosition(): CameraPosition2 {
        val position = huaweiMap.cameraPosition
        val target = position.target
        return CameraPosition2(GeoPoint(target.latitude, target.longitude), position.zoom)
    }

    /**
     * Arguments go north latitude, south latitude, west longitude, east longitude; for example NE
     * (10, 20) and SW (5, 15) give GeoBounds(10, 5, 15, 20).
     */
    override fun getLatLngBounds(): GeoBounds {
        val bounds = huaweiMap.projection.visibleRegion.latLngBounds
        val northeast = bounds.northeast
        val southwest = bounds.southwest
        return GeoBounds(northeast.latitude, southwest.latitude, southwest.longitude, northeast.longitude)
    }

    override fun onCreate(savedInstanceState: Bundle) = mapView.onCreate(savedInstanceState)

    override fun onDestroy() = mapView.onDestroy()

    override fun onLowMemory() = mapView.onLowMemory()

    override fun onMapReady(huaweiMap: HuaweiMap) {
        this.huaweiMap = huaweiMap
        // The handler is read at click time, so setOnInfoWindowClickListener works before or after
        // the map is ready; markers whose tag matches no item in markerItems are ignored.
        huaweiMap.setOnInfoWindowClickListener { marker ->
            markerItems.find { item -> item.tag == marker.tag }?.also {

                infoWindowClickListener?.invoke(it)
            }
        }
        // An adapter set before the map was ready is installed here; later adapters are installed
        // by setInfoWindowAdapter.
        if (infoWindowAdapter != null) {
            huaweiMap.setInfoWindowAdapter(InfoWindowProvider(this))
        }
        // Called last so the listener sees the map with its click handler and adapter already in
        // place.
        onMapReadyListener.onMapReady(this)
    }

    override fun onPause() = mapView.onPause()

    override fun onResume() = mapView.onResume()

    override fun onSaveInstanceState(outState: Bundle) = mapView.onSaveInstanceState(outState)

    override fun onStart() = mapView.onStart()

    override fun onStop() = mapView.onStop()

    /**
     * uiSettings is read null-safely, and let { } turns the result into Unit for the interface.
     */
    override fun setAllGesturesEnabled(enabled: Boolean) =
        huaweiMap.uiSettings?.setAllGesturesEnabled(enabled).let { }

    override fun setCompassEnabled(enabled: Boolean) =
        huaweiMap.uiSettings?.setCompassEnabled(enabled).let { }

    /**
     * Stores the adapter first so an adapter set before the map is ready is still picked up by
     * onMapReady.
     */
    override fun setInfoWindowAdapter(adapter: InfoWindowAdapter) {
        infoWindowAdapter = adapter
        if (this::huaweiMap.isInitialized) {
            huaweiMap.setInfoWindowAdapter(InfoWindowProvider(this))
        }
    }

    override fun setMinZoomPreference(minZoomPreference: Float) =
        huaweiMap.setMinZoomPreference(minZoomPreference).let { }

    override fun setMyLocationButtonEnabled(enabled: Boolean) =
        huaweiMap.uiSettings?.setMyLocationButtonEnabled(enabled).let { }

    override fun setMyLocationEnabled(enabled: Boolean) =
        huaweiMap.setMyLocationEnabled(enabled).let { }

    override fun setOnCameraIdleListener(listener: OnCameraIdleListener) =
        huaweiMap.setOnCameraIdleListener(ListenerWrapper(3, listener,this))

    override fun setOnCameraMoveStartedListener(listener: CameraMoveStartedListener) =
        huaweiMap.setOnCameraMoveStartedListener { }

    override fun setOnClusterMarkerClickListener(listener: ClusterMarkerClickListener) {}

    /**
     * Only stored; the handler installed in onMapReady reads it on each click, so it can be set at
     * any time.
     */
    override fun setOnInfoWindowClickListener(listener: InfoWindowClickHandler) {

        infoWindowClickListener = listener
    }

    /**
     * Both zoom helpers animate with the default duration and need the map to be ready.
     */
    override  fun zoomIn() = huaweiMap.animateCamera(CameraUpdateFactory.zoomIn())
    override  fun zoomOut() =  huaweiMap.animateCamera(CameraUpdateFactory.zoomOut())
    override fun setOnMapClickListener(listener: MapClickListener) =
        huaweiMap.setOnMapClickListener { }

    override fun setOnMapLoadedCallback(listener: MapLoadedListener) =
        huaweiMap.setOnMapLoadedCallback { }

    /**
     * Each call installs a new relay, replacing any earlier marker click listener.
     */
    override fun setOnMarkerClickListener(listener: MarkerClickListener) =
        with(MarkerClickRelay(this, listener)) {
            huaweiMap.setOnMarkerClickListener(this)
        }
}
