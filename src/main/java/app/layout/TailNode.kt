package app.layout

import nodes.ChainNode

/** The last node of a layout node's modifier chain; a walk from the tail follows parent links. */
class TailNode : ChainNode()
