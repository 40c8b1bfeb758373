/*
 * Forwards marker clicks from either an HMS or a GMS map to one MarkerClickListener, converting
 * each marker into the app's model first.
 */
package app.map

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.model.Marker as HuaweiMarker
import gmsmaps.toMapItem
import hmsmaps.toMarkerModel
import mapevents.MarkerClickListener

internal class MarkerClickRelay(
    private val listener: MarkerClickListener
) : HuaweiMap.OnMarkerClickListener, GoogleMap.OnMarkerClickListener {

    /**
     * Accepts the view for call-site compatibility but discards it.
     */
    constructor(
        @Suppress("UNUSED_PARAMETER") mapView: HuaweiMapView,
        listener: MarkerClickListener
    ) : this(listener)

    /**
     * Clusterable markers are not forwarded. Returning true in both cases consumes the click, so
     * the SDK's default marker behaviour does not run.
     */
    override fun onMarkerClick(marker: HuaweiMarker): Boolean {
        if (!marker.isClusterable) {
            listener.onMarkerClick(marker.toMarkerModel())
        }
        return true
    }

    /**
     * Forwards every marker and returns the listener's own result.
     */
    override fun onMarkerClick(marker: Marker): Boolean = listener.onMarkerClick(marker.toMapItem())
}
