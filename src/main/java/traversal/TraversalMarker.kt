package traversal

/** Marks a visitor built to walk the nodes of a tree (see StoreActionLambda's traversal kind). */
object TraversalMarker
