// Stand-in for a map library's marker controller as app.dispatch2.TaskRouter tells its listener the
// item whose info window was tapped.
package maps

import mapitems.MapMarkerItem

class MarkerMapController {
    val markerItems = mutableListOf<MapMarkerItem>()
    var infoWindowClickListener: ((MapMarkerItem) -> Unit)? = null
}
