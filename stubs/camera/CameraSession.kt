// Stand-in for CameraX camera2's capture session (CaptureSession, internal to the library) as the
// app's merged runnables read it: the lock its state changes take, whether it is open, the
// deferrable surfaces it was configured with, its debug log and the number of sessions made.
package camera

import android.util.Log
import androidx.camera.core.impl.DeferrableSurface

class CameraSession {
    @JvmField val lock = Any()

    @JvmField val surfaces: MutableList<DeferrableSurface> = ArrayList()

    @JvmField var open = false

    init {
        sessionCount++
    }

    fun isOpen(): Boolean = open

    fun debugLog(message: String) {
        Log.d("CaptureSession", message)
    }

    companion object {
        @JvmField
        var sessionCount = 0
    }
}
