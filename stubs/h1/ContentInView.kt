// Stand-ins for Compose foundation's bring-into-view node internals under the shrinker's names, as
// app.checkout.address.SwitchAction (kind 11) reads them: h1.g_2 the content-in-view node, h1.e_2
// its request queue, h1.f_2 one request, h1.c_2 the scroll animation's state.
@file:Suppress("ClassName")

package h1

import a3.c_2 as Rect
import kotlin.coroutines.Continuation

/** A request: the bounds to bring into view, read when it is served (a_3), and its caller (b). */
class f_2(@JvmField val a_3: () -> Any?, @JvmField val b: Continuation<Unit>)

/** The node's queue of requests (b, a MutableVector of f_2). */
class e_2 {
    @JvmField
    val b = k2.b_2()
}

/** The scroll animation's state: the distance still to scroll. */
class c_2 {
    @JvmField
    var a: Float = 0f
}

/**
 * The node: its requests (s), its viewport's packed size (w: width in the high 32 bits, height in
 * the low ones), whether it follows the focused child (u) and that child's bounds (D0).
 */
class g_2 {
    @JvmField
    val s = e_2()

    @JvmField
    var w: Long = 0L

    @JvmField
    var u: Boolean = false

    @JvmField
    var focusedChildBounds: Rect? = null

    fun D0(): Rect? = focusedChildBounds

    /** Whether [bounds] lie inside a viewport of [size]. */
    fun E0(bounds: Rect, size: Long): Boolean {
        val width = (size ushr 32).toInt()
        val height = (size and 0xFFFFFFFFL).toInt()
        return bounds.a >= 0f && bounds.b >= 0f && bounds.c <= width && bounds.d <= height
    }

    companion object {
        /** The distance to scroll so that the focused child's bounds come into view, kept in [state]. */
        @JvmStatic
        fun C0(node: g_2, state: c_2): Float {
            val bounds = node.D0() ?: return 0f
            val height = (node.w and 0xFFFFFFFFL).toInt()
            val delta = when {
                bounds.b < 0f -> bounds.b
                bounds.d > height -> bounds.d - height
                else -> 0f
            }
            state.a = delta
            return delta
        }
    }
}
