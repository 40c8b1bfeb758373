// Stand-in for Huawei Location Kit's location request (no registry serves the kit): the values the
// app's native network provider copies into the platform's request.
package com.huawei.hms.location

class LocationRequest(
    var priority: Int = 102,
    var numUpdates: Int = Int.MAX_VALUE,
    var fastestInterval: Long = 600000L,
    var expirationTime: Long = Long.MAX_VALUE,
) {
    override fun toString(): String =
        "LocationRequest[priority=$priority, numUpdates=$numUpdates, fastestInterval=$fastestInterval, expirationTime=$expirationTime]"
}
