// Stand-in for the camera view library's package-private sequence of actions under the shrinker's
// name: it hands on to the library's public Actions.sequence, which runs each step after the one
// before completes.
package steps

import com.otaliastudios.cameraview.engine.action.ActionHolder
import com.otaliastudios.cameraview.engine.action.Actions

class StepChain(private val steps: List<CameraStep>) {
    fun execute(holder: ActionHolder) {
        Actions.sequence(*steps.toTypedArray()).start(holder)
    }
}
