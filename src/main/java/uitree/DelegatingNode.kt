package uitree

import nodes.ChainNode

/** A chain node that hands its kinds on to the nodes it delegates to, listed from delegate on. */
open class DelegatingNode : ChainNode() {
    @JvmField var delegate: ChainNode? = null
}
