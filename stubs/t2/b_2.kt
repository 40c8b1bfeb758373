package t2

/**
 * Stand-in for the Compose runtime's shrunk holder of a composition (its composition in a), as
 * pelsabex.ActionDispatcher kind 23 finds where a value sits in the composition's slot table and
 * builds the composition's trace to it (Compose's diagnostic stack trace of a value).
 */
class b_2(@JvmField val a: Composition) {

    /** The composition: its slot table (c), whether it has been composed (C) and its parent's trace (D). */
    class Composition(@JvmField val c: SlotTable, @JvmField val C: Boolean, private val parentTrace: List<Any?>) {
        fun D(): List<Any?> = parentTrace
    }

    /**
     * The slot table: five ints per group in [groups] (key, flags, parent, size, data start), the
     * group count (b), the group's nodes and its data slots; d opens a reader on it.
     */
    class SlotTable(
        @JvmField val groups: IntArray,
        @JvmField val b: Int,
        @JvmField val nodes: Map<Int, Any?>,
        @JvmField val slots: Array<Any?>,
    ) {
        fun d(): Reader = Reader(this)
    }

    /** A reader of a slot table: its groups (b), group count (c), slot count (e); c() closes it. */
    class Reader(private val table: SlotTable) {
        @JvmField val b: IntArray = table.groups

        @JvmField val c: Int = table.b

        @JvmField val e: Int = table.slots.size

        var closed = false
            private set

        /** Whether [group] is a node group. */
        fun l(group: Int): Boolean = table.nodes.containsKey(group)

        /** The node of [group]. */
        fun n(group: Int): Any? = table.nodes[group]

        /** The [index]th data slot of [group]. */
        fun h(group: Int, index: Int): Any? = table.slots[androidx.compose.runtime.i2_2.c(group, b) + index]

        fun c() {
            closed = true
        }
    }
}
