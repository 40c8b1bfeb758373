// Stand-in for the stories SDK renderer's delayed ad task (outside code, not served): reports the
// ad layer view's ad as ready.
package delayedtasks

import storylayer.StoryAdLayerView

class DelayedAdTask(private val view: StoryAdLayerView, private val kind: Int) : Runnable {
    override fun run() {
        view.onAdReady?.invoke()
    }
}
