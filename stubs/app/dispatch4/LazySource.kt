// Stand-ins for Compose foundation's scrolling container settings as app.dispatch4.LayoutModifierNode
// reads them: the overscroll source whose node it attaches, and the composition local it observes.
package app.dispatch4

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.node.DelegatableNode

class LazySource(val childNode: DelegatableNode)

/** The value the node observes in the composition; a change reattaches its child. */
class CheckoutArgs(val value: Any?)

object CheckoutArgsLocals {
    val local = compositionLocalOf<CheckoutArgs?> { null }
}
