package map

class MapMarker(
    val position: GeoPoint,
    val tag: Any?
) {
    /**
     * caption is mutable and starts null; it is set after construction.
     */
    var caption: String? = null
}
