package app.location

import android.content.Context
import android.location.Location
import location.device.FixedPlace

/**
 * The device's location as the store map asks for it: one request for the current location, after
 * which [requestLocation]'s callback runs with it, or with null when none came (the map's
 * my-location layer then shows it). The location device here is its stand-in (stubs/location).
 */
class LocationProvider(@Suppress("UNUSED_PARAMETER") context: Context) {

    fun requestLocation(onDone: (Location?) -> Unit) {
        onDone(FixedPlace.lastLocation())
    }
}
