package functions

import app.peltedor.model.StoryLayerItem

/** A story layer's user action: the layer, its action URL and the products it names. */
fun interface UserActionCallback {
    operator fun invoke(layerItem: StoryLayerItem, actionUrl: String?, products: List<*>?)
}
