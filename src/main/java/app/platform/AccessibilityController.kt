package app.platform

import android.graphics.Rect
import android.view.View
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.layout.LayoutNode
import app.semantics.SemanticsNodeHolder

/**
 * The accessibility side of a host view: its semantics nodes by virtual view id, the input- and
 * accessibility-focused ones with their node infos, the scroll events waiting to be sent and the
 * subtrees reported as changed.
 */
class AccessibilityController(@JvmField val view: View) {
    /** A node info the controller handed out, with the node it describes. */
    class NodeInfo(@JvmField val info: AccessibilityNodeInfoCompat)

    @JvmField var focusedVirtualViewId: Int = Int.MIN_VALUE
    @JvmField var accessibilityFocusedVirtualViewId: Int = Int.MIN_VALUE
    @JvmField var focusedNodeInfo: NodeInfo? = null
    @JvmField var accessibilityFocusedNodeInfo: NodeInfo? = null
    @JvmField val pendingHorizontalScrollEvents: MutableMap<Int, ScrollAxisRange> = HashMap()
    @JvmField val pendingVerticalScrollEvents: MutableMap<Int, ScrollAxisRange> = HashMap()
    @JvmField val changedSubtrees: MutableSet<LayoutNode> = LinkedHashSet()
    @JvmField var rootNodeId: Int = -1
    private val nodes: MutableMap<Int, SemanticsNodeHolder> = HashMap()
    private val bounds: MutableMap<SemanticsNodeHolder, Rect> = HashMap()

    fun currentSemanticsNodes(): Map<Int, SemanticsNodeHolder> = nodes

    fun putNode(id: Int, holder: SemanticsNodeHolder, boundsInScreen: Rect) {
        nodes[id] = holder
        bounds[holder] = boundsInScreen
    }

    /** The root's semantics id is the host view itself (View.NO_ID); every other id is its own. */
    fun toVirtualViewId(semanticsNodeId: Int): Int = if (semanticsNodeId == rootNodeId) View.NO_ID else semanticsNodeId

    fun boundsInScreen(holder: SemanticsNodeHolder): Rect =
        bounds[holder] ?: throw IllegalStateException("no bounds for this semantics node")

    fun notifySubtreeChanged(layoutNode: LayoutNode) {
        changedSubtrees.add(layoutNode)
    }
}
