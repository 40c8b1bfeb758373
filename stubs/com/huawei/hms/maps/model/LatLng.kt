// Stand-in for Huawei Map Kit's geographic position (not served): a latitude and longitude in degrees.
package com.huawei.hms.maps.model

data class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)
