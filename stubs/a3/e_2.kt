// Stand-in for Compose UI geometry's Size under the shrinker's name: e scales a packed size (width
// in the high 32 bits, height in the low 32 bits, each a float's bits) by a factor, a compares two
// packed sizes, as app/coroutines4/ZoomState.java (a decompiled copy of zoomable's ZoomState) calls them.
@file:Suppress("ClassName")

package a3

object e_2 {
    @JvmStatic
    fun e(size: Long, factor: Float): Long {
        val width = Float.fromBits((size ushr 32).toInt()) * factor
        val height = Float.fromBits(size.toInt()) * factor
        return (width.toBits().toLong() shl 32) or (height.toBits().toLong() and 0xFFFFFFFFL)
    }

    @JvmStatic
    fun a(first: Long, second: Long): Boolean = first == second
}
