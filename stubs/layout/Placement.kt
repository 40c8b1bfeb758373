// Stand-ins for Compose UI's placement scope and a measured child (Placeable.PlacementScope and
// Placeable) under the shrinker's names, as the merged callback compose.graphics.CallbackDispatcher
// (kinds 0 and 1) places a layout's child with its graphics layer.
package layout

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.Placeable

/** A measured child to place. */
class PlaceableItem(@JvmField val placeable: Placeable)

/** The scope a layout places its children in. */
class Placement(@JvmField val scope: Placeable.PlacementScope) {
    companion object {
        /** Places [item] at the layout's origin on a graphics layer that [layerBlock] sets up. */
        @JvmStatic
        fun placeAt(placement: Placement, item: PlaceableItem, layerBlock: GraphicsLayerScope.() -> Unit) {
            with(placement.scope) {
                item.placeable.placeWithLayer(0, 0, 0f, layerBlock)
            }
        }
    }
}
