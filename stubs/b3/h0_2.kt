// Stand-in for Compose UI's shrunk ReusableGraphicsLayerScope (androidx.compose.ui.graphics, internal):
// the layer values a graphicsLayer block sets, each setter writing its bit into the change flags [a]
// only when the value changes, as the library's scope does.
@file:Suppress("ClassName", "FunctionName")

package b3

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

class h0_2 {
    /** The flags of the values changed since the last read. */
    @JvmField var a: Int = 0
    @JvmField var b: Float = 1f
    @JvmField var c: Float = 1f
    @JvmField var d: Float = 1f
    @JvmField var e: Float = 0f
    @JvmField var f: Float = 0f
    @JvmField var g: Float = 0f
    @JvmField var h: Long = 0L
    @JvmField var i: Long = 0L
    @JvmField var j: Float = 8f
    @JvmField var k: Long = 0L
    @JvmField var l: Shape = RectangleShape
    @JvmField var m: Boolean = false
    @JvmField var q: Int = 0

    private inline fun <T> set(old: T, new: T, bit: Int, store: (T) -> Unit) {
        if (old != new) {
            a = a or bit
            store(new)
        }
    }

    /** scaleX */
    fun c(value: Float) = set(b, value, 1) { b = it }
    /** scaleY */
    fun e(value: Float) = set(c, value, 2) { c = it }
    /** translationX */
    fun m(value: Float) = set(e, value, 8) { e = it }
    /** translationY */
    fun n(value: Float) = set(f, value, 16) { f = it }
    /** shadowElevation */
    fun f(value: Float) = set(g, value, 32) { g = it }
    /** ambientShadowColor */
    fun a(value: Long) = set(h, value, 64) { h = it }
    /** spotShadowColor */
    fun l(value: Long) = set(i, value, 128) { i = it }
    /** shape */
    fun g(value: Shape) = set(l, value, 8192) { l = it }
}
