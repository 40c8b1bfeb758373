package graphics

import android.graphics.Canvas

/** A drawing surface that hands its work to an Android [Canvas]. */
class CanvasHolder(val canvas: Canvas)

object CanvasConversions {
    @JvmStatic
    fun nativeCanvas(canvas: CanvasHolder): Canvas = canvas.canvas
}
