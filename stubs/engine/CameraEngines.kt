// Stand-ins for the camera view library's two camera engines as app.tasks2.DispatchRunnable kinds
// 9-11 use them: the Camera1 engine applies flash and white balance to the camera's parameters, the
// Camera2 engine to its repeating request, which it then reissues. app.runner.BackgroundTask kinds
// 16-18 end an auto focus through the Camera1 engine's callback, reset its focus mode and apply its
// location.
@file:Suppress("DEPRECATION")

package engine

import android.hardware.Camera
import android.location.Location
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.WhiteBalance
import com.otaliastudios.cameraview.engine.CameraEngine

class LegacyCameraEngine(@JvmField val camera: Camera) {
    /** Told when a focus ends (the camera view's engine callback). */
    @JvmField var focusHelper: CameraEngine.Callback? = null

    /** Written into the picture's GPS fields. */
    @JvmField var location: Location? = null

    /** The default focus: continuous for pictures where the camera has it. */
    fun applyFocusMode(parameters: Camera.Parameters) {
        if (parameters.supportedFocusModes?.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE) == true) {
            parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
        }
    }

    fun applyParameters(parameters: Camera.Parameters) {
        val location = location ?: return
        parameters.removeGpsData()
        parameters.setGpsLatitude(location.latitude)
        parameters.setGpsLongitude(location.longitude)
        parameters.setGpsAltitude(location.altitude)
        parameters.setGpsTimestamp(location.time)
        parameters.setGpsProcessingMethod(location.provider)
    }

    fun applyFlash(parameters: Camera.Parameters, flash: Flash): Boolean {
        val mode = when (flash) {
            Flash.OFF -> Camera.Parameters.FLASH_MODE_OFF
            Flash.ON -> Camera.Parameters.FLASH_MODE_ON
            Flash.AUTO -> Camera.Parameters.FLASH_MODE_AUTO
            Flash.TORCH -> Camera.Parameters.FLASH_MODE_TORCH
        }
        if (parameters.supportedFlashModes?.contains(mode) != true) return false
        parameters.flashMode = mode
        return true
    }

    fun applyWhiteBalance(parameters: Camera.Parameters, whiteBalance: WhiteBalance): Boolean {
        val mode = when (whiteBalance) {
            WhiteBalance.AUTO -> Camera.Parameters.WHITE_BALANCE_AUTO
            WhiteBalance.INCANDESCENT -> Camera.Parameters.WHITE_BALANCE_INCANDESCENT
            WhiteBalance.FLUORESCENT -> Camera.Parameters.WHITE_BALANCE_FLUORESCENT
            WhiteBalance.DAYLIGHT -> Camera.Parameters.WHITE_BALANCE_DAYLIGHT
            WhiteBalance.CLOUDY -> Camera.Parameters.WHITE_BALANCE_CLOUDY_DAYLIGHT
        }
        if (parameters.supportedWhiteBalance?.contains(mode) != true) return false
        parameters.whiteBalance = mode
        return true
    }
}

class ModernCameraEngine(val session: CameraCaptureSession, val repeatingRequestBuilder: CaptureRequest.Builder) {
    fun applyWhiteBalance(builder: CaptureRequest.Builder, whiteBalance: WhiteBalance): Boolean {
        val mode = when (whiteBalance) {
            WhiteBalance.AUTO -> CaptureRequest.CONTROL_AWB_MODE_AUTO
            WhiteBalance.INCANDESCENT -> CaptureRequest.CONTROL_AWB_MODE_INCANDESCENT
            WhiteBalance.FLUORESCENT -> CaptureRequest.CONTROL_AWB_MODE_FLUORESCENT
            WhiteBalance.DAYLIGHT -> CaptureRequest.CONTROL_AWB_MODE_DAYLIGHT
            WhiteBalance.CLOUDY -> CaptureRequest.CONTROL_AWB_MODE_CLOUDY_DAYLIGHT
        }
        builder.set(CaptureRequest.CONTROL_AWB_MODE, mode)
        return true
    }

    fun applyRepeatingRequest() {
        session.setRepeatingRequest(repeatingRequestBuilder.build(), null, null)
    }
}
