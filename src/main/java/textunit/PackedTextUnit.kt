package textunit

/** Reads a packed text size: its unit type (the high 32 bits) and its value (the low 32 bits' float). */
object PackedTextUnit {
    @JvmStatic
    fun rawType(packedUnit: Long): Long = packedUnit and 0xFF00000000L

    @JvmStatic
    fun value(packedUnit: Long): Float = Float.fromBits((packedUnit and 0xFFFFFFFFL).toInt())
}
