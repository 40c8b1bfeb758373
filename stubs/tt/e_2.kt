package tt

import androidx.compose.runtime.j2_2

/**
 * Stand-in for the Compose runtime's shrunk node collector: the groups a slot writer holds from a
 * group on (app.checkout.address.SwitchAction kind 19), and the trace of a group (r).
 */
object e_2 {
    /**
     * The trace from a located value up to the root (pelsabex.ActionDispatcher kind 23): the key of
     * [group] and of each parent group above it (the parent is the third of a group's five ints, -1
     * at the root); [dataOffset] names the slot in the first group and does not change the chain.
     */
    @JvmStatic
    fun r(reader: t2.b_2.Reader, group: Int, @Suppress("UNUSED_PARAMETER") dataOffset: Int?): List<Any?> {
        val trace = ArrayList<Any?>()
        var current = group
        while (current in 0 until reader.c) {
            trace.add(reader.b[current * 5])
            current = reader.b[current * 5 + 2]
        }
        return trace
    }

    @JvmStatic
    fun b(writer: j2_2, scope: Any?, group: Int, parent: Any?): List<Any?> =
        writer.groups.drop(group.coerceIn(0, writer.groups.size))
}
