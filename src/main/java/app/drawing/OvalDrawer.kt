/*
 * Draws an ellipse filling a size-by-size square at the canvas origin.
 */
package app.drawing

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

internal object OvalDrawer : Shape {
    /**
     * Reused across draws to avoid allocating, and reset before every use.
     */
    private val bounds = RectF()

    override fun draw(canvas: Canvas, paint: Paint, size: Float) {
        bounds.set(0f, 0f, size, size)
        canvas.drawOval(bounds, paint)
    }
}
