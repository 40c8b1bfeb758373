package pointer

/**
 * One pointer's state in an input event: its id, whether it is down now and was down before, its
 * position now and before (packed offsets, x in the high 32 bits and y in the low ones, each a
 * float), its pointer type, and whether a handler consumed it.
 */
class PointerChange(
    @JvmField val id: Long,
    @JvmField val pressed: Boolean,
    @JvmField val previousPressed: Boolean = false,
    @JvmField val position: Long = 0L,
    @JvmField val previousPosition: Long = 0L,
    @JvmField val type: Int = 0,
) {
    @JvmField var consumed: Boolean = false

    fun isConsumed(): Boolean = consumed

    fun consume() {
        consumed = true
    }
}
