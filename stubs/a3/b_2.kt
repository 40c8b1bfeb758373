// Stand-in for Compose UI geometry's Offset under the shrinker's name: f adds two packed offsets
// (x in the high 32 bits, y in the low 32 bits, each a float's bits), as app/util/UiMath.kt moves a
// pointer position.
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
    }
}
