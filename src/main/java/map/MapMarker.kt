package map

class MapMarker(
    val position: GeoPoint,
    val tag: Any?
) {
    /**
     * caption is mutable and starts null; it is set after construction.
     */
    var caption: String? = null

    /** Whether the marker is being dragged (a map marker's drag state, as the marker mappers copy it). */
    var isDragging: Boolean = false
}
