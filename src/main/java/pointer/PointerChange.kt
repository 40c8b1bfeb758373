package pointer

/** One pointer's state in an input event: its id and whether it is down. */
class PointerChange(@JvmField val id: Long, @JvmField val pressed: Boolean)
