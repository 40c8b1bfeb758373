package uitree

import layout.Coordinates
import layout.HitResult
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

    /** The node's chain of modifier nodes, from head, and the node's bounds in its root. */
    class NodeChain {
        @JvmField var head: ChainNode = ChainNode()
        @JvmField var outerCoordinates: Coordinates = Coordinates()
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

    /**
     * Adds to [result] this node's modifier chain and its placed children's that lie under
     * [position] (a packed offset in the root), children on top first.
     */
    fun hitTest(position: Long, result: HitResult, pointerType: Int, isTouchEvent: Boolean) {
        if (!nodes.outerCoordinates.contains(position)) return
        for (i in children.size - 1 downTo 0) {
            (children.content[i] as TreeNode?)?.takeIf { it.isPlaced }?.hitTest(position, result, pointerType, isTouchEvent)
        }
        result.hits.add(nodes.head)
    }
}
