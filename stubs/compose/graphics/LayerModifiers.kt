// Stand-ins for Compose UI's graphics-layer modifiers (BlockGraphicsLayerModifier and
// SimpleGraphicsLayerModifier, internal to the library), with the layer block their child is placed
// with (compose.graphics.CallbackDispatcher kinds 0 and 1).
package compose.graphics

import androidx.compose.ui.graphics.GraphicsLayerScope

/** A graphics layer given as a block. */
class LayerBlockModifier(@JvmField val layerBlock: GraphicsLayerScope.() -> Unit)

/** A graphics layer given as fixed properties, applied by its block. */
class SimpleLayerModifier(@JvmField val layerBlock: GraphicsLayerScope.() -> Unit)
