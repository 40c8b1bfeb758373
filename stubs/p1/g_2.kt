package p1

import a3.c_2 as Rect

/**
 * Stand-in for Compose foundation's shrunk bring-into-view node (BringIntoViewResponderNode), as
 * app.checkout.address.SwitchAction (kind 26) reads it: its responder (o), whose packed viewport
 * size (w) and scroll offset for a rectangle (G0) it uses, and the rectangle a child asks for (C0).
 */
class g_2 {
    @JvmField
    val o = Responder()

    class Responder {
        @JvmField
        var w: Long = 0L

        /** The offset (packed floats, x high, y low) that scrolls [rect] into a viewport of [size]. */
        fun G0(rect: Rect, size: Long): Long {
            val height = (size and 0xFFFFFFFFL).toInt()
            val dy = when {
                rect.b < 0f -> rect.b
                rect.d > height -> rect.d - height
                else -> 0f
            }
            return (0f.toRawBits().toLong() shl 32) or (dy.toRawBits().toLong() and 0xFFFFFFFFL)
        }
    }

    companion object {
        /** The rectangle the child at [coordinates] asks for: what [bounds] gives, or null. */
        @JvmStatic
        fun C0(node: g_2, coordinates: t3.f1_2, bounds: () -> Rect?): Rect? = bounds()
    }
}
