package uitree

/** Where a layout node stands in its measure and layout pass. */
enum class NodeState {
    Measuring,
    LayingOut,
    Idle
}
