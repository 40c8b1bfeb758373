package a3

/**
 * Stand-in for Compose UI geometry's shrunk Rect: its edges, and a copy moved by a packed offset
 * (h: x in the high 32 bits, y in the low 32 bits, each a float's bits), as
 * app.checkout.address.SwitchAction (kinds 11 and 26) reads it.
 */
class c_2(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float) {
    fun h(offset: Long): c_2 {
        val x = Float.fromBits((offset ushr 32).toInt())
        val y = Float.fromBits((offset and 0xFFFFFFFFL).toInt())
        return c_2(a + x, b + y, c + x, d + y)
    }
}
