// Stand-ins for CameraX camera2's CameraManagerCompat and CameraAccessExceptionCompat under the
// shrinker's names, as app.callbacks2.DispatchTask kind 0 (the camera presence source) lists the
// cameras: c is the platform's camera id list.
package t

import android.hardware.camera2.CameraManager

class q_2(private val manager: CameraManager) {
    fun c(): Array<String?> = try {
        arrayOf(*manager.cameraIdList)
    } catch (e: Exception) {
        throw a(e)
    }
}

class a(cause: Throwable? = null) : Exception(cause)
