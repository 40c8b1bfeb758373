// Stand-in for Compose foundation's modifier node that provides text context menu entries (newer
// than the served foundation 1.8) under the shrinker's name, as com/bumptech/glide/PeltedorMappingKt.kt's
// filterItems asks each such ancestor node (found by the traverse key [a]) for its entries and filters.
@file:Suppress("ClassName")

package y1

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.TraversableNode
import v1.b_2

abstract class c_2 : Modifier.Node(), TraversableNode {
    override val traverseKey: Any
        get() = a

    /** Adds this node's entries with [add] and its filters with [addFilter]. */
    abstract fun provideItems(add: (b_2) -> Unit, addFilter: ((b_2) -> Boolean) -> Unit)

    companion object {
        /** The key the menu's nodes are found by. */
        @JvmField
        val a: Any = "androidx.compose.foundation.text.contextmenu.TextContextMenuModifier"
    }
}
