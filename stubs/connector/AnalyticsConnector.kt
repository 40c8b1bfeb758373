// Stand-ins for Firebase Analytics' connector internals (its event checks and the per-origin
// listeners it registers; not served under these names): an event is logged when its origin,
// name and parameters are there, and each listener keeps the measurement API and the app's
// listener it was built with.
package connector

import android.os.Bundle
import app.core.EventListener2
import com.google.android.gms.measurement.api.AppMeasurementSdk

object EventValidator {
    @JvmStatic
    fun isValidOrigin(origin: String?): Boolean = origin != null

    @JvmStatic
    fun isValidEvent(params: Bundle?, name: String?): Boolean = name != null

    @JvmStatic
    fun isValidParams(params: Bundle?, origin: String?, name: String?): Boolean = params != null
}

class FiamListener(val measurement: AppMeasurementSdk, val listener: EventListener2)

class AppListener(val measurement: AppMeasurementSdk, val listener: EventListener2)
