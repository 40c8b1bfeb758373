// Stands in for Compose material's ripple node (the shrinker's copy in the app): a draw node that
// draws its content and is redrawn when its ripple changes.
package app.ui.ripple

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode

class Ripple : Modifier.Node(), DrawModifierNode {
    override fun ContentDrawScope.draw() {
        drawContent()
    }
}
