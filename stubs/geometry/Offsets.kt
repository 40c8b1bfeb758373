// Stand-in for Compose's packed offsets (ui-geometry's Offset keeps its packed form internal): an
// offset packed in a Long, x's float bits in the high 32 bits and y's in the low ones.
package geometry

object Offsets {
    @JvmStatic
    fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

    @JvmStatic
    fun x(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())

    @JvmStatic
    fun y(packed: Long): Float = Float.fromBits(packed.toInt())

    @JvmStatic
    fun equalsOffset(a: Long, b: Long): Boolean = a == b
}
