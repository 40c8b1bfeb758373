package uitree

import nodes.ChainNode
import vectors.GrowableArray

/**
 * A node of the layout tree: its chain of modifier nodes, its children, its measure and layout
 * state, and how many of its subtree's nodes wait to hear that they were positioned.
 */
class TreeNode {
    /** The measure and layout state of a node. */
    class LayoutState {
        @JvmField var state: NodeState = NodeState.Idle
        @JvmField var measurePending: Boolean = false
        @JvmField var layoutPending: Boolean = false
    }

    /** The node's chain of modifier nodes, from head. */
    class NodeChain {
        @JvmField var head: ChainNode = ChainNode()
    }

    @JvmField var activeCount: Int = 0
    @JvmField val layoutDelegate = LayoutState()
    @JvmField var isDeactivated: Boolean = false
    @JvmField var isPlaced: Boolean = false
    @JvmField var needsPositionDispatch: Boolean = false
    @JvmField val nodes = NodeChain()
    private val children = GrowableArray(arrayOfNulls<TreeNode>(16))

    fun measurePending(): Boolean = layoutDelegate.measurePending

    fun layoutPending(): Boolean = layoutDelegate.layoutPending

    fun placed(): Boolean = isPlaced

    fun childVector(): GrowableArray = children
}
