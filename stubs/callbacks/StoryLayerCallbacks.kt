// Stand-in for the stories SDK renderer's small callbacks (outside code, not served), bound to the
// LayerHost (the app's app.dispatch8.StoryInteractionForwarder) and the layer views they report for.
package callbacks

import storyview.LayerHost

/**
 * Kind 18 takes the previous layer item [first]'s view off the forwarder [second]'s registry; the
 * others (a video or an ad ready) count the layer view [second] of forwarder [first] as ready.
 */
class LayerCallback(private val kind: Int, private val first: Any?, private val second: Any?) : Runnable, () -> Unit {
    override fun run() {
        if (kind == 18) {
            (second as LayerHost).layerViewRegistry?.views?.remove(first as Any)
        } else {
            (first as LayerHost).remainingLayerCount?.decrementAndGet()
        }
    }

    override fun invoke() = run()
}
