package map

/** A point on the map, in degrees; the map views turn it into their own position type. */
data class GeoPoint(val latitude: Double, val longitude: Double)
