package app.semantics

import app.layout.LayoutNode

/** An accessibility node's entry: its semantics node, which knows the layout node it describes. */
class SemanticsNodeHolder(@JvmField val semanticsNode: Node?) {
    class Node(@JvmField val layoutNode: LayoutNode?)
}
