// Stand-ins for Huawei Location Kit's request handlers (no registry serves the kit): each knows
// whether its kind of location is available, as location.cache.FileCacheStore sets it; the GNSS, GNSS
// status and NMEA handlers depend on the location switch alone.
package handler

open class LocationHandler {
    @Volatile
    var isAvailable = true
        private set

    fun setAvailable(available: Boolean) {
        isAvailable = available
    }
}

class GnssHandler : LocationHandler()

class GnssStatusHandler : LocationHandler()

class NmeaHandler : LocationHandler()
