/*
 * Data value pairing a GeoPoint target with a zoom level as a CameraCommand.
 */
package maps.camera

import map.GeoPoint

internal data class NewLatLngZoom(
    val latLng: GeoPoint,
    val zoomLevel: Float
) : CameraCommand
