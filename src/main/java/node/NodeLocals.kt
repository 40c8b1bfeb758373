package node

import locals.CompositionLocal

/** A node that carries values of locals for its subtree (the context it is shown in, ...). */
interface LocalsNode {
    val locals: Map<CompositionLocal, Any?>
}

object NodeLocals {
    /** The node's value of [local], or the local's default when the node does not set it. */
    @JvmStatic
    fun currentValueOf(node: Any, local: CompositionLocal): Any? {
        val locals = (node as? LocalsNode)?.locals ?: return local.defaultValue
        return if (locals.containsKey(local)) locals[local] else local.defaultValue
    }
}
