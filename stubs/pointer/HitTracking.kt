// Stand-ins for Compose UI's pointer input event, its pointers, the handlers that take changes and
// the change helpers (internal in the served library), as location.cache.FileCacheStore's scan cycle
// (the library's PointerInputEventProcessor) and src/main/java/pointer/PointerInputProcessing.kt use
// them.
package pointer

import geometry.Offsets

/** One pointer of an input event: its id, its position on the screen, whether it is down, its type. */
class PointerData(
    @JvmField val id: Long,
    @JvmField val positionOnScreen: Long,
    @JvmField val down: Boolean,
    @JvmField val type: Int = 1,
)

/** An input event: the pointers it carries. */
class InputEvent(@JvmField val pointers: List<PointerData>)

/** A node that takes the pointer changes dispatched to it. */
fun interface PointerHandler {
    fun onPointerEvent(change: PointerChange)
}

object PointerChanges {
    /** A pointer that is down now and was not before. */
    @JvmStatic
    fun isNewPress(change: PointerChange): Boolean = change.pressed && !change.previousPressed

    /** How far the pointer moved (a packed offset); 0 when consumed, unless [ignoreConsumed]. */
    @JvmStatic
    fun movement(change: PointerChange, ignoreConsumed: Boolean): Long {
        if (!ignoreConsumed && change.isConsumed()) return 0L
        return Offsets.pack(
            Offsets.x(change.position) - Offsets.x(change.previousPosition),
            Offsets.y(change.position) - Offsets.y(change.previousPosition),
        )
    }
}
