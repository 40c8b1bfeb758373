// Stand-ins for Compose UI's content capture manager (internal to the library) under the shrinker's
// names, as app/peltedor/ui2/DispatchRunnable.kt (kind 13) runs its check: the semantics ids seen at
// the last check ([l], a packed id set), the ids now ([d]), the events queued ([d] the list, [h] told
// of each), the clock ([k]) and whether a check is pending ([n]).
@file:Suppress("ClassName")

package w2

import u3.u_2

enum class e_2 { VIEW_APPEAR, VIEW_DISAPPEAR }

/** A content capture event: the node id, its time, its kind and the node's structure (none on a disappear). */
class d_2(@JvmField val id: Int, @JvmField val time: Long, @JvmField val type: e_2, @JvmField val structure: Any?)

/**
 * A set of ids in androidx.collection's packed form: [b] holds the ids in slots, [a_3] one control
 * byte per slot (below 128 for a slot in use, 0x80 for an empty one), 8 slots a group, and a last
 * group whose eighth slot is never used.
 */
class IdSet(ids: Collection<Int> = emptyList()) {
    @JvmField val b: IntArray
    @JvmField val a_3: LongArray

    init {
        val groups = ids.size / 7 + 1
        b = IntArray(groups * 8)
        a_3 = LongArray(groups + 1) { -0x7f7f7f7f7f7f7f80L }
        var slot = 0
        for (id in ids) {
            b[slot] = id
            val group = slot / 8
            val shift = (slot % 8) * 8
            a_3[group] = a_3[group] and (0xffL shl shift).inv()
            slot++
        }
    }

    private val members = ids.toSet()

    fun a(id: Int): Boolean = id in members
}

class c_2(@JvmField val a_3: u_2) {
    @JvmField var enabled = true
    @JvmField var l = IdSet()
    @JvmField var current = IdSet()
    @JvmField val d: MutableList<d_2> = ArrayList()
    @JvmField var k: Long = 0
    @JvmField val h = Signal()
    @JvmField var m: Any? = null
    @JvmField var n = false

    fun e(): Boolean = enabled

    fun d(): IdSet = current

    /** Queues the appear events of the nodes under [root] that [previous] did not have. */
    fun g(root: Any, previous: Any?) {
        m = root
    }

    /** Keeps [ids] as the ids seen at this check. */
    fun b(ids: IdSet) {
        l = ids
    }

    /** Moves the clock on to now. */
    fun k() {
        k = System.currentTimeMillis()
    }

    /** Tells the sender that events wait. */
    class Signal {
        @JvmField var signals = 0

        fun d(value: Any?) {
            signals++
        }
    }
}
