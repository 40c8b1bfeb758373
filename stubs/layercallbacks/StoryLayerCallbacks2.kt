// Stand-in for the stories SDK renderer's load callback (outside code, not served): counts the
// forwarder's layer view as loaded and ready.
package layercallbacks

import storyview.LayerHost
import storylayer.StoryLayerView

class LayerLoadCallback(private val kind: Int, private val forwarder: LayerHost, private val view: StoryLayerView) : () -> Unit {
    override fun invoke() {
        forwarder.pendingLayerCount?.decrementAndGet()
        forwarder.remainingLayerCount?.decrementAndGet()
    }
}
