package text

object SpanPacking {
    /** A start and an end packed in one Long: start in the high 32 bits, end in the low. */
    @JvmStatic
    fun pack(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)
}
