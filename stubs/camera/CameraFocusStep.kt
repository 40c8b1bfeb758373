// Stand-in for the camera view library's Camera2 engine step (an anonymous action, under the
// shrinker's name) that unlocks the metering after an auto focus: the engine's default focus mode,
// exposure and white balance unlocked, the request applied.
package camera

import android.hardware.camera2.CaptureRequest
import com.otaliastudios.cameraview.engine.action.Action
import com.otaliastudios.cameraview.engine.action.ActionHolder
import steps.CameraStep

class CameraFocusStep(
    @Suppress("unused") private val engine: ActionHolder,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : CameraStep() {
    override fun onStart(holder: ActionHolder) {
        super.onStart(holder)
        val builder = holder.getBuilder(this)
        builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
        builder.set(CaptureRequest.CONTROL_AE_LOCK, false)
        builder.set(CaptureRequest.CONTROL_AWB_LOCK, false)
        holder.applyBuilder(this)
        setState(Action.STATE_COMPLETED)
    }
}
