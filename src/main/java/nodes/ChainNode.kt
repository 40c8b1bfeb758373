package nodes

/**
 * One node of a layout node's chain of modifier nodes: the kinds it is (kindMask), the kinds it
 * and the nodes after it are (aggregateMask), the next node and the coordinator that places it.
 */
open class ChainNode {
    @JvmField var kindMask: Int = 0
    @JvmField var aggregateMask: Int = 0
    @JvmField var next: ChainNode? = null
    @JvmField var coordinator: Any? = null
    /** The node before this one in the chain (towards the head). */
    @JvmField var parent: ChainNode? = null

    /** The same kinds, next node and aggregate kinds under the names the semantics walk reads. */
    var kindSet: Int
        get() = kindMask
        set(value) { kindMask = value }
    var aggregateChildKindSet: Int
        get() = aggregateMask
        set(value) { aggregateMask = value }
    val child: ChainNode? get() = next
}
