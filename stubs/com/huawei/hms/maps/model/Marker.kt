// Stand-in for Huawei Map Kit's map marker (not served; the map adds one for each marker it is given):
// its id, position, rotation, info-window snippet, the app's tag, and whether it may be clustered.
package com.huawei.hms.maps.model

class Marker(val id: String, var position: LatLng) {
    var snippet: String? = null
    var rotation: Float = 0f
    var tag: Any? = null
    var isClusterable: Boolean = false
}
