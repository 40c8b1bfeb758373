package contextmenu

import locals.CompositionLocal
import menu.MenuBuilder
import node.LocalsNode
import node.TraversableNode

/**
 * A node that adds its items to a text's context menu: [onBuild] gets the menu and the context the
 * node is shown in.
 */
class ContextMenuItemsNode(
    val onBuild: (MenuBuilder, Any?) -> Unit,
    override val locals: Map<CompositionLocal, Any?> = emptyMap(),
) : LocalsNode

/** A node that holds the data a text's context menu is built from ([contextData]). */
class TextContextMenuDataNode(val contextData: Any?) : TraversableNode
