package app.location

import android.annotation.SuppressLint
import android.content.Context
import com.google.android.gms.location.LocationServices

/**
 * The device's location as the store map asks for it: one request for the current location, after
 * which [requestLocation]'s callback runs, whether a location came or not (the map's my-location
 * layer then shows it).
 */
class LocationProvider(context: Context) {
    private val client = LocationServices.getFusedLocationProviderClient(context)

    @SuppressLint("MissingPermission")
    fun requestLocation(onDone: () -> Unit) {
        client.lastLocation.addOnCompleteListener { onDone() }
    }
}
