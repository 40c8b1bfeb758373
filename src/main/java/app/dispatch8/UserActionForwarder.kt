/*
 * Wraps a StoryLayerView's onUserActionClicked handler as a three-argument function and forwards
 * the layer item, text and list unchanged. Every variant value, including any not listed, takes
 * the same path. When the view's handler is null, the call does nothing.
 */
package app.dispatch8

import app.peltedor.model.StoryLayerItem

class UserActionForwarder(private val group: StoryLayerView, private val variant: Int)
    : Function3<StoryLayerItem, String?, List<String>?, Unit> {
    override fun invoke(layerItem: StoryLayerItem, text: String?, items: List<String>?) {
        when (variant) {
            0 -> group.onUserActionClicked?.invoke(layerItem, text, items)
            1 -> group.onUserActionClicked?.invoke(layerItem, text, items)
            2 -> group.onUserActionClicked?.invoke(layerItem, text, items)
            3 -> group.onUserActionClicked?.invoke(layerItem, text, items)
            4 -> group.onUserActionClicked?.invoke(layerItem, text, items)
            5 -> group.onUserActionClicked?.invoke(layerItem, text, items)
            else -> group.onUserActionClicked?.invoke(layerItem, text, items)
        }
    }
}
