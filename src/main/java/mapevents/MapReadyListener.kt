package mapevents

import mapapi.MapController

/** Told once the map SDK has its map, with the controller that drives it. */
fun interface MapReadyListener {
    fun onMapReady(controller: MapController)
}
