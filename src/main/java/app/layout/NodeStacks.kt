package app.layout

import app.collection.ObjectVector
import nodes.ChainNode

/** The stack a chain walk keeps of the delegates it still has to visit. */
object NodeStacks {
    /** The last node pushed, taken off; null when the stack is empty or missing. */
    @JvmStatic
    fun pop(stack: ObjectVector<ChainNode>?): ChainNode? = stack?.removeLast()
}
