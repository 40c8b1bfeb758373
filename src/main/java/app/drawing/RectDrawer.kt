/*
 * Draws a size-by-size square whose top-left corner is the canvas origin.
 */
package app.drawing

import android.graphics.Canvas
import android.graphics.Paint

internal object RectDrawer : Shape {
    override fun draw(canvas: Canvas, paint: Paint, size: Float) {
        canvas.drawRect(0f, 0f, size, size, paint)
    }
}
