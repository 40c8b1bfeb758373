package app.holder

/** The adapter of the order rows that [LcwConstraintHolder] holds; the holder only names it, so it has no members here. */
class OrderItemAdapter
