// Stand-in for Compose UI geometry's Offset under the shrinker's name: f adds two packed offsets
// (x in the high 32 bits, y in the low 32 bits, each a float's bits), as app/util/UiMath.kt moves a
// pointer position; a is Offset.copy with one coordinate replaced (bit 1 of mask keeps x and sets y,
// bit 2 keeps y and sets x), as app/checkout/address/SwitchLambda.kt kind 17 keeps a delta's axis.
@file:Suppress("ClassName")

package a3

class b_2 {
    companion object {
        @JvmStatic
        fun f(first: Long, second: Long): Long {
            val x = Float.fromBits((first ushr 32).toInt()) + Float.fromBits((second ushr 32).toInt())
            val y = Float.fromBits(first.toInt()) + Float.fromBits(second.toInt())
            return (x.toBits().toLong() shl 32) or (y.toBits().toLong() and 0xFFFFFFFFL)
        }

        @JvmStatic
        fun a(packed: Long, value: Float, mask: Int): Long {
            val x = if (mask and 1 != 0) Float.fromBits((packed ushr 32).toInt()) else value
            val y = if (mask and 2 != 0) Float.fromBits(packed.toInt()) else value
            return (x.toBits().toLong() shl 32) or (y.toBits().toLong() and 0xFFFFFFFFL)
        }
    }
}
