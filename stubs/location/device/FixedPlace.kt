// Stand-in for the phone's location device (the fused location provider): no such device runs
// on this machine, so the last known place is a fixed one, Kadikoy in Istanbul.
package location.device

import android.location.Location

object FixedPlace {
    const val LATITUDE = 40.9903
    const val LONGITUDE = 29.0290

    fun lastLocation(): Location = Location("fixed").apply {
        latitude = LATITUDE
        longitude = LONGITUDE
    }
}
