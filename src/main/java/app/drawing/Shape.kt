package app.drawing

import android.graphics.Canvas
import android.graphics.Paint

/** How a confetti particle is drawn: into a size-by-size box at the canvas origin. */
interface Shape {
    fun draw(canvas: Canvas, paint: Paint, size: Float)
}
