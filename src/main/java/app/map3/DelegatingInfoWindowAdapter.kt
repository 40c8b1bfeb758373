/*
 * Bridges Google Maps info-window callbacks to the owning GoogleMapView's adapter, reading it
 * again on each callback so a later adapter change applies without registering anything new.
 */
package app.map3

import android.view.View
import app.util9.toMapItem
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

class DelegatingInfoWindowAdapter(private val owner: GoogleMapView) : GoogleMap.InfoWindowAdapter {
    override fun getInfoContents(marker: Marker): View? {
        // A null owner adapter yields null, so the default contents stay; a set adapter must also
        // be an InfoWindowRenderer or the cast throws.
        return owner.infoWindowAdapter?.let { adapter ->
            val mapMarker = marker.toMapItem()
            return (adapter as app.ui.actions.InfoWindowRenderer).render(mapMarker)
        }
    }

    override fun getInfoWindow(marker: Marker): View? {
        if (owner.infoWindowAdapter != null) {
            marker.toMapItem()
        }
        // Returning null keeps the default window frame, so the map then asks getInfoContents for
        // the body.
        return null
    }
}
