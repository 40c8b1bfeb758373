package cameracompat

import android.hardware.camera2.CameraManager
import java.util.concurrent.Executor

/**
 * Stand-in for CameraX's availability callback wrapper: forwards camera2's availability calls to
 * [callback] on [executor] until it is [disabled] (set under [lock]).
 */
class AvailabilityCallbackWrapper(
    private val executor: Executor,
    private val callback: CameraManager.AvailabilityCallback,
) : CameraManager.AvailabilityCallback() {
    val lock = Any()
    var disabled = false

    private fun forward(action: () -> Unit) {
        synchronized(lock) {
            if (!disabled) executor.execute(action)
        }
    }

    override fun onCameraAvailable(cameraId: String) = forward { callback.onCameraAvailable(cameraId) }

    override fun onCameraUnavailable(cameraId: String) = forward { callback.onCameraUnavailable(cameraId) }

    override fun onCameraAccessPrioritiesChanged() = forward { callback.onCameraAccessPrioritiesChanged() }
}
