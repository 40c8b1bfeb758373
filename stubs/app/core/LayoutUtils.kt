// Stands in for Compose UI's node helpers under the object name the shrunk code calls them by;
// each hands on to the library's public node functions.
package app.core

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.currentValueOf
import androidx.compose.ui.node.invalidateDraw

object LayoutUtils {
    /** Asks for the node to be drawn again. */
    fun invalidate(node: DrawModifierNode) = node.invalidateDraw()

    /** The value of [local] where [node] sits in the composition. */
    fun <T> currentValueOf(node: CompositionLocalConsumerModifierNode, local: CompositionLocal<T>): T =
        node.currentValueOf(local)
}
