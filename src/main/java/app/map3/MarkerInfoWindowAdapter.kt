/*
 * Renders info-window contents through an adapter fixed at construction, turning each Marker into
 * a map item first; the adapter must also be an InfoWindowRenderer or the cast throws.
 */
package app.map3

import android.view.View
import app.util9.toMapItem
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import mapcontract.InfoWindowAdapter

class MarkerInfoWindowAdapter(private val adapter: InfoWindowAdapter) :
    GoogleMap.InfoWindowAdapter {

    override fun getInfoContents(marker: Marker): View? {
        val mapMarker = marker.toMapItem()
        return (adapter as app.ui.actions.InfoWindowRenderer).render(mapMarker)
    }

    override fun getInfoWindow(marker: Marker): View? {
        marker.toMapItem()
        // Null keeps the default frame, so the map asks getInfoContents instead.
        return null
    }
}
