// Stand-in for the camera view library's metering reset step under the shrinker's name: it runs the
// library's public MeterResetAction (focus, exposure and white balance areas back to the defaults)
// and completes when that completes.
package metering

import com.otaliastudios.cameraview.engine.action.Action
import com.otaliastudios.cameraview.engine.action.ActionHolder
import com.otaliastudios.cameraview.engine.action.CompletionCallback
import com.otaliastudios.cameraview.engine.meter.MeterResetAction
import steps.CameraStep

class MeteringStep(@Suppress("UNUSED_PARAMETER") kind: Int) : CameraStep() {
    override fun onStart(holder: ActionHolder) {
        super.onStart(holder)
        val reset = MeterResetAction()
        reset.addCallback(object : CompletionCallback() {
            override fun onActionCompleted(action: Action) {
                setState(Action.STATE_COMPLETED)
            }
        })
        reset.start(holder)
    }
}
