package uitree

import nodes.ChainNode
import vectors.GrowableArray

object NodeUtils {
    /** The coordinator that places the node (for the kind given), which must be set. */
    @JvmStatic
    fun requireCoordinator(node: ChainNode, kind: Int): Any =
        checkNotNull(node.coordinator) { "Required value was null." }

    /** The node last put on the stack, taken off it; null when there is no stack or it is empty. */
    @JvmStatic
    fun popNext(stack: GrowableArray?): ChainNode? = stack?.removeLast() as ChainNode?
}
