package mapapi

import android.view.View
import map.MapMarker

/** Draws the contents of a marker's info window; null leaves the map's own window (the marker's caption). */
interface InfoWindowAdapter {
    fun render(marker: MapMarker): View?
}
