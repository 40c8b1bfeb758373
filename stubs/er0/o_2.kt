// Stand-in: the shrinker's name (er0.o_2) for CameraView's Camera2Engine (its members protected or
// private in the library), with only what app.tasks.DispatchRunnable kind 1, the engine's set-flash
// task, uses: the capture session (Y), the repeating request builder (Z), the orchestrator's current
// state (d.e), the flash (m), applyFlash (V), applyRepeatingRequestBuilder (Y()) and
// createCameraException (c0).
package er0

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import dr0.f_2
import mr0.b_2

class o_2(
    @JvmField var Y: CameraCaptureSession,
    @JvmField var Z: CaptureRequest.Builder,
    @JvmField var m: f_2 = f_2.OFF,
) {
    /** The orchestrator's state holder: [e] is the engine's current state. */
    class State(@JvmField var e: b_2 = b_2.OFF)

    @JvmField val d = State()

    /**
     * applyFlash: writes the auto-exposure and flash modes for [m] into [builder]. The library
     * restores [old] when the camera lacks the mode; this stand-in knows no camera options, so every
     * mode applies and it returns true.
     */
    fun V(builder: CaptureRequest.Builder, @Suppress("UNUSED_PARAMETER") old: f_2): Boolean {
        val (aeMode, flashMode) = when (m) {
            f_2.OFF -> CaptureRequest.CONTROL_AE_MODE_ON to CaptureRequest.FLASH_MODE_OFF
            f_2.ON -> CaptureRequest.CONTROL_AE_MODE_ON_ALWAYS_FLASH to CaptureRequest.FLASH_MODE_OFF
            f_2.AUTO -> CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH to CaptureRequest.FLASH_MODE_OFF
            f_2.TORCH -> CaptureRequest.CONTROL_AE_MODE_ON to CaptureRequest.FLASH_MODE_TORCH
        }
        builder.set(CaptureRequest.CONTROL_AE_MODE, aeMode)
        builder.set(CaptureRequest.FLASH_MODE, flashMode)
        return true
    }

    /** applyRepeatingRequestBuilder: sends [Z] as the session's repeating request. */
    fun Y() {
        try {
            Y.setRepeatingRequest(Z.build(), null, null)
        } catch (e: CameraAccessException) {
            throw c0(e)
        }
    }

    companion object {
        /** createCameraException: the camera access failure as the unchecked error the engine throws. */
        @JvmStatic
        fun c0(e: CameraAccessException): RuntimeException = IllegalStateException("Camera access failed: ${e.reason}", e)
    }
}
