package cameracompat

import android.hardware.camera2.CameraManager
import android.os.Handler

/**
 * Stand-in for CameraX's camera manager parameters: the handler camera2 calls back on and the
 * availability callbacks registered so far, each with the wrapper that forwards to it.
 */
class CameraManagerState(val handler: Handler) {
    val callbacks: MutableMap<CameraManager.AvailabilityCallback, AvailabilityCallbackWrapper> = HashMap()
}
