/*
 * Passes a single fix to the callback as latitude and longitude. It then unregisters from the
 * view's location client even when no fix came.
 */
package app.map

import app.checkout.address.DispatchingLambda
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationResult

internal class LocationUpdateCallback(
    private val callback: DispatchingLambda,
    private val mapView: HuaweiMapView
) : LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
        val last = result.lastLocation
        if (last != null) {
            callback(last.latitude, last.longitude)
        }
        mapView.locationClient.removeLocationUpdates(this)
    }
}
