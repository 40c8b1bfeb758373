// Stand-ins for Huawei Location Kit's request bookkeeping (no registry serves the kit), as
// location.cache.FileCacheStore updates it when the location switches change: the pending requests
// by id with their handlers, and the last location handed out.
package request

import android.location.Location
import handler.LocationHandler
import java.util.concurrent.ConcurrentHashMap

class RequestManager private constructor() {
    @JvmField var lastLocation: Location? = null
    @JvmField val requests: MutableMap<String, RequestRecord> = ConcurrentHashMap()

    companion object {
        private val instance = RequestManager()

        @JvmStatic
        fun getInstance(): RequestManager = instance
    }
}

class RequestRecord(@JvmField val handler: LocationHandler?)
