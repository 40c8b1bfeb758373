// Stand-in for CameraView's CameraEngine (its members protected or private in the library) with what
// app.tasks.DispatchRunnable calls: the facing (F), collectCameraInfo (c), restart (y) for the
// set-facing task (kind 2), and handleException (b) for a failed orchestrator job (kind 7).
@file:Suppress("ClassName", "PropertyName")

package er0

import android.util.Log
import com.otaliastudios.cameraview.controls.Facing

open class r_2(@JvmField var F: Facing = Facing.BACK) {
    /** The facings this engine's device has a camera for. */
    @JvmField val availableFacings = HashSet<Facing>(Facing.values().toList())
    @JvmField var restarts = 0

    /** collectCameraInfo: whether the device has a camera for [facing]. */
    fun c(facing: Facing): Boolean = facing in availableFacings

    /** restart: stops and starts the engine again with the current settings. */
    fun y() {
        restarts++
    }

    companion object {
        /** handleException: a job's failure; an unexpected one (not from the camera) is thrown on. */
        @JvmStatic
        fun b(engine: r_2, throwable: Throwable, isCameraError: Boolean) {
            Log.e("CameraEngine", "job failed (camera error: $isCameraError)", throwable)
            if (!isCameraError) throw RuntimeException(throwable)
        }
    }
}
