package unitpacking

/** Packs a text size: the unit type's high bits with the value's float bits. */
object TextUnitPacker {
    @JvmStatic
    fun pack(unitType: Long, value: Float): Long = unitType or (value.toRawBits().toLong() and 0xFFFFFFFFL)
}
