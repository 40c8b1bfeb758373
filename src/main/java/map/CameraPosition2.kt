/*
 * Camera target point and zoom, printed under the name CameraPosition.
 */
package map

data class CameraPosition2(
    val target: GeoPoint,
    val zoom: Float
) {
    override fun toString(): String = "CameraPosition(target=$target, zoom=$zoom)"
}
