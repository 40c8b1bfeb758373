package text

/** A range of text, start and end packed as SpanPacking packs them; reversed when end < start. */
class TextSpan(@JvmField val packedValue: Long) {
    override fun toString(): String = describe(packedValue)

    companion object {
        @JvmStatic fun start(packed: Long): Int = (packed shr 32).toInt()

        @JvmStatic fun end(packed: Long): Int = (packed and 0xFFFFFFFFL).toInt()

        @JvmStatic fun isReversed(packed: Long): Boolean = start(packed) > end(packed)

        @JvmStatic fun minOf(packed: Long): Int = kotlin.comparisons.minOf(start(packed), end(packed))

        @JvmStatic fun maxOf(packed: Long): Int = kotlin.comparisons.maxOf(start(packed), end(packed))

        @JvmStatic fun describe(packed: Long): String = "TextRange(${start(packed)}, ${end(packed)})"
    }
}
