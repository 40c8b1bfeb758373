package storemap

import map.MapMarker

/** The store map's markers and what a tap on a marker's info window hands on. */
class StoreMapController {
    val markers: MutableList<MapMarker> = ArrayList()
    var onMarkerClick: ((MapMarker) -> Unit)? = null
}
