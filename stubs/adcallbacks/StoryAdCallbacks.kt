// Stand-in for the stories SDK renderer's ad callbacks (outside code, not served): an ad's action
// click is reported as the ad layer view's action on its layer item.
package adcallbacks

import storylayer.StoryAdLayerView

class AdActionCallback(private val kind: Int, private val view: StoryAdLayerView, private val item: Any) : () -> Unit {
    override fun invoke() {
        view.onUserActionClicked?.invoke(item)
    }
}
