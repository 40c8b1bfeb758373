/*
 * Tracks, for each node, the descendant target currently under the drag position and relays drag
 * events along parent and child links. onMoved keeps the current child while it still contains the
 * position and otherwise searches the descendants. It then sends enter, move and exit only to the
 * nodes whose state changed, and stores the new child last. Drops are offered to the stored child
 * first, and onDetach clears both links.
 */
package dragdrop

import bounds.containsPosition
import events.DragAndDropEvent
import geometry.positionOf
import kotlin.jvm.internal.Ref
import app.filter.BaseNode
import nodes.LayoutAwareNode
import nodes.TraversableNode
import nodes.traverseDescendants
import search.TargetSearchCallback

class DragDropNode : BaseNode(), TraversableNode, LayoutAwareNode {

    @JvmField
    var pointerId = 0L

    override val traverseKey: Any
        get() = DragDropTraverseKey

    override fun onDetach() {
        parent = null
        child = null
    }

    @JvmField
    var parent: DragDropNode? = null

    @JvmField
    var child: DragDropNode? = null

    override fun onRemeasured(pointerId: Long) {
        this.pointerId = pointerId
    }

    /**
     * Exit goes both up and down, then the child is forgotten, so the next onMoved that finds a
     * node treats it as newly entered.
     */
    fun onExited(event: DragAndDropEvent) {
        parent?.onExited(event)
        child?.onExited(event)
        child = null
    }

    /**
     * The parent call yields Unit when a parent exists, so the child is tried only when there is
     * no parent; onInitiated works the same way.
     */
    fun onEntered(event: DragAndDropEvent) {
        parent?.onEntered(event) ?: child?.onEntered(event)
    }

    fun onInitiated(event: DragAndDropEvent) {
        parent?.onInitiated(event) ?: child?.onInitiated(event)
    }

    fun onMoved(event: DragAndDropEvent) {
        val currentNode = child
        // Keep the current child while it still contains the position, else search the descendants.
        val foundNode = if (currentNode != null && containsPosition(currentNode, positionOf(event))) {
            currentNode
        } else {
            // When node reports it is not attached, no search runs and no target is found.
            val target: TraversableNode? = if (!node.isAttached) {
                null
            } else {
                val match = Ref.ObjectRef<TraversableNode?>()
                traverseDescendants(this, TargetSearchCallback(match, this, event, 1))
                match.element
            }
            target as DragDropNode?
        }
        when {
            // A target appears where there was none: it gets enter and move, and the parent gets
            // exit.
            foundNode != null && currentNode == null -> {
                foundNode.onEntered(event)
                foundNode.onMoved(event)
                parent?.onExited(event)
            }
            // The target is lost: the parent is entered and moved, then the old child gets exit.
            foundNode == null && currentNode != null -> {
                parent?.let {
                    it.onEntered(event)
                    it.onMoved(event)
                }
                currentNode.onExited(event)
            }
            // Reached only with two different non-null nodes; the new one is entered and moved
            // before the old one exits.
            foundNode != currentNode -> {
                foundNode?.let {
                    foundNode.onEntered(event)
                    foundNode.onMoved(event)
                }
                currentNode?.onExited(event)
            }
            foundNode != null -> {
                foundNode.onMoved(event)
            }
            else -> {
                // With no target before or now, the move goes to the parent.
                parent?.onMoved(event)
            }
        }
        // Assigned after the when block so the cases above compare against the previous child.
        child = foundNode
    }

    /**
     * The parent is asked only when there is no child; a child's false is returned as is, and
     * false is returned when neither link is set.
     */
    fun performDrop(event: DragAndDropEvent): Boolean {
        return child?.performDrop(event)
            ?: parent?.performDrop(event)
                ?: false
    }
}
