// Stand-in for Huawei Map Kit's map marker (not served; the map adds one for each marker it is given):
// the app's tag, its id, position, rotation, info-window snippet, and whether it may be clustered.
package com.huawei.hms.maps.model

class Marker(var tag: Any?) {
    var id: String = ""
    var position: LatLng = LatLng(0.0, 0.0)
    var snippet: String? = null
    var rotation: Float = 0f
    var isClusterable: Boolean = false
}
