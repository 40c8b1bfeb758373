// Stand-in for media3's merged runnables as app.editor.DispatchRunnable kind 3 posts one: kind 27
// applies a volume state update on the state handler's background thread.
package camera

import player.StateUpdate
import player.VolumeStateHandler

class TaskRunnable(val kind: Int, val target: Any?, val argument: Any?) : Runnable {
    override fun run() {
        when (kind) {
            27 -> (target as VolumeStateHandler).setInBackground(argument as StateUpdate)
        }
    }
}
