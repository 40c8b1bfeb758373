/*
 * Supplies HMS info-window views by reading the adapter from HuaweiMapView on every call.
 * getInfoWindow returns null, so the SDK keeps its default frame and fills it from
 * getInfoContents.
 */
package app.map

import android.view.View
import app.ui.actions.InfoWindowRenderer
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.model.Marker
import hmsmaps.toMarkerModel

internal class InfoWindowProvider(private val mapView: HuaweiMapView) :
    HuaweiMap.InfoWindowAdapter {
    override fun getInfoContents(marker: Marker): View? {
        val adapter = mapView.infoWindowAdapter
        // The adapter must also be an InfoWindowRenderer, or the cast throws.
        return if (adapter != null) (adapter as InfoWindowRenderer).render(marker.toMarkerModel())
        else null
    }

    override fun getInfoWindow(marker: Marker): View? {
        val adapter = mapView.infoWindowAdapter
        if (adapter != null) marker.toMarkerModel()
        return null
    }
}
