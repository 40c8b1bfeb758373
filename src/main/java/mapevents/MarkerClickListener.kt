package mapevents

import map.MapMarker

/** Told when a marker is tapped; true when the tap was handled (the map then does nothing more). */
fun interface MarkerClickListener {
    fun onMarkerClick(marker: MapMarker): Boolean
}
