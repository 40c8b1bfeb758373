package app.hex

/** Each byte's two lower-case hex digits, packed as (high digit shl 8) or low digit. */
object ByteTable {
    private const val DIGITS = "0123456789abcdef"

    @JvmField
    val pairs: IntArray = IntArray(256) { (DIGITS[it shr 4].code shl 8) or DIGITS[it and 0xf].code }
}
