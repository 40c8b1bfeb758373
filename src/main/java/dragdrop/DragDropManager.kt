/*
 * Receives platform drag events as a View.OnDragListener and hands them to a tree of DragDropNode
 * rooted at rootNode. Start and end run a callback over the root and, if the root allows it, its
 * descendants. Start then notifies activeNodes and returns the interest flag, and end empties
 * activeNodes. Enter, exit, location and drop events go straight to the root.
 */
package dragdrop

import android.view.DragEvent
import android.view.View
import androidx.compose.ui.draganddrop.`AndroidDragAndDropManager$modifier$1`
import callbacks.NodeCallback
import collection.CompactSet
import events.DragAndDropEvent
import kotlin.jvm.internal.Ref
import nodes.TraversalAction
import nodes.traverseDescendants
import traversal.DragStartCallback

class DragDropManager : View.OnDragListener, DragDropController {

    /**
     * Root of the area where the drop target search starts.
     */
    @JvmField
    val rootNode = DragDropNode().also {
        it.pointerId = 0L
    }

    /**
     * Modifier element bound to this manager.
     */
    @JvmField
    val modifier = `AndroidDragAndDropManager$modifier$1`(this)

    /**
     * Nodes told through [DragDropNode.onInitiated] that a drag has started; cleared when it ends.
     */
    @JvmField
    val activeNodes = CompactSet<DragDropNode>(0)

    /**
     * Only start and drop can return true: start returns the interest flag and drop returns the
     * root's performDrop result. Every other action returns false.
     */
    override fun onDrag(view: View, event: DragEvent): Boolean {
        val dragEvent = DragAndDropEvent(event, 19)
        val rootNode = rootNode
        val activeNodes = activeNodes
        return when (event.action) {
            DragEvent.ACTION_DRAG_STARTED -> {
                // Set by the start callback during the walk; its final value is the listener's
                // answer.
                val interested = Ref.BooleanRef()
                val startCallback = DragStartCallback(dragEvent, rootNode, interested)
                // The descendant walk runs only when the callback answers ContinueTraversal for
                // the root itself, and the end case follows the same pattern.
                if (startCallback.invoke(rootNode) == TraversalAction.ContinueTraversal) {
                    traverseDescendants(rootNode, startCallback)
                }
                val isInterested = interested.element
                // Runs after the walk whatever its outcome, so onInitiated reaches the nodes held
                // in activeNodes at that moment.
                for (node in activeNodes) {
                    node.onInitiated(dragEvent)
                }
                isInterested
            }
            DragEvent.ACTION_DRAG_ENTERED -> {
                rootNode.onEntered(dragEvent)
                false
            }
            DragEvent.ACTION_DRAG_ENDED -> {
                val endCallback = NodeCallback(dragEvent, 13)
                if (endCallback.invoke(rootNode) == TraversalAction.ContinueTraversal) {
                    traverseDescendants(rootNode, endCallback)
                }
                // Emptied after the end walk so the next drag starts with no active nodes.
                activeNodes.clear()
                false
            }
            DragEvent.ACTION_DRAG_EXITED -> {
                rootNode.onExited(dragEvent)
                false
            }
            DragEvent.ACTION_DRAG_LOCATION -> {
                rootNode.onMoved(dragEvent)
                false
            }
            DragEvent.ACTION_DROP -> {
                rootNode.performDrop(dragEvent)
            }
            else -> {
                false
            }
        }
    }

}
