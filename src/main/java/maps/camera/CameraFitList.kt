package maps.camera

import map.GeoPoint

/** Fits the camera around every one of [points], [padding] pixels from the map's edges. */
data class CameraFitList(val points: List<GeoPoint>, val padding: Int) : CameraCommand
