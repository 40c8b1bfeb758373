/*
 * Passes one location fix to a continuation as latitude and longitude, then unregisters itself
 * from the map's location client.
 */
package app.map3

import app.checkout.address.ServiceCallContinuation
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

class LocationUpdateCallback(
    private val callback: ServiceCallContinuation,
    private val map: GoogleMapView
) : LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
        result.lastLocation?.let {
            val latitude = it.latitude
            val longitude = it.longitude
            callback.invoke(latitude, longitude)
        }
        // Removal runs even when lastLocation is null, in which case the continuation is never
        // called.
        map.locationClient.removeLocationUpdates(this)
    }
}
