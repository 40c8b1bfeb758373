package textunit

/** A text size packed in a Long: its unit type in the high 32 bits, its value's float bits low. */
object TextUnit {
    /** No size: no unit type, value NaN. */
    const val Unspecified: Long = 0x7FC00000L
}

/** The unit type of a packed text size (0 unspecified, 1 sp, 2 em, in the high 32 bits). */
object TextUnitType {
    @JvmStatic
    fun isSame(first: Long, second: Long): Boolean = first == second
}
