package app.layout

import app.collection.ObjectVector
import app.scatter.NodeList
import nodes.ChainNode

/**
 * A node of the layout tree: its chain of modifier nodes, its measure and layout state, and its
 * children in placement order.
 */
class LayoutNode {
    /** The modifier chain from [head] to [tail], and the coordinator that measures the content. */
    class NodeChain {
        @JvmField var head: ChainNode = ChainNode()
        @JvmField var tail: TailNode? = TailNode()
        @JvmField var innerCoordinator: NodeCoordinator = NodeCoordinator()
    }

    @JvmField val nodes = NodeChain()
    @JvmField val layoutDelegate = LayoutDelegate(this)
    private val children = ObjectVector(arrayOfNulls<LayoutNode>(16))

    fun childVector(): ObjectVector<LayoutNode> = children

    fun childList(): List<LayoutNode> = NodeList(List(children.size) { children.content[it]!! })

    fun addChild(child: LayoutNode) {
        children.add(child)
    }
}

/** The measure and layout state of a layout node, with its lookahead pass when it has one. */
class LayoutDelegate(@JvmField val layoutNode: LayoutNode) {
    @JvmField var nextChildPlaceOrder: Int = 0
    @JvmField var lookaheadPass: LookaheadPass? = null
}

/** Whether a parent used a child's size: not at all, while measuring, or while placing. */
enum class UsageState { InMeasureBlock, InLayoutBlock, NotUsed }

/** The alignment lines a node reports, and whether its parent read them while placing it. */
class AlignmentLines {
    @JvmField var usedDuringParentLayout: Boolean = false
    @JvmField val values: MutableMap<Any, Int> = LinkedHashMap()
}

/** The lookahead delegate of a coordinator: whether it is being placed only to read alignment lines. */
class LookaheadDelegate {
    @JvmField var isPlacingForAlignment: Boolean = false
}

/** Measures and places one stretch of a modifier chain; in a lookahead it has a lookahead delegate. */
class NodeCoordinator {
    @JvmField var lookaheadDelegate: LookaheadDelegate? = null

    fun currentLookaheadDelegate(): LookaheadDelegate? = lookaheadDelegate
}

/**
 * The lookahead measure and layout pass of a node: the order it was placed in this pass and the last
 * one (Int.MAX_VALUE for not placed), how its parent used its size, and its alignment lines.
 */
class LookaheadPass(@JvmField val layoutDelegate: LayoutDelegate) {
    @JvmField var previousPlaceOrder: Int = Int.MAX_VALUE
    @JvmField var placeOrder: Int = Int.MAX_VALUE
    @JvmField var measuredByParent: UsageState = UsageState.NotUsed
    @JvmField val alignmentLines = AlignmentLines()
    @JvmField var isPlaced: Boolean = false

    fun innerCoordinator(): NodeCoordinator = layoutDelegate.layoutNode.nodes.innerCoordinator

    /** Marks this node, and with [recursive] its subtree, as not placed in this pass. */
    fun markNotPlaced(recursive: Boolean) {
        isPlaced = false
        if (!recursive) return
        val children = layoutDelegate.layoutNode.childVector()
        for (index in 0 until children.size) {
            children.content[index]?.layoutDelegate?.lookaheadPass?.markNotPlaced(true)
        }
    }
}
