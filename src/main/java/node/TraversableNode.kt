package node

/** A node of a tree that a visitor walks; the visitor checks each node's kind. */
interface TraversableNode
