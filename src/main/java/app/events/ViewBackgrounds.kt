package app.events

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View

/**
 * A background for this view: a rectangle filled with [color], its corners rounded by the radii
 * given clockwise from the top left, outlined [strokeWidth] pixels wide in [strokeColor].
 */
fun View.createBackground(
    color: Int,
    topLeft: Float,
    topRight: Float,
    bottomRight: Float,
    bottomLeft: Float,
    strokeColor: Int,
    strokeWidth: Int,
): Drawable = GradientDrawable().apply {
    shape = GradientDrawable.RECTANGLE
    setColor(color)
    cornerRadii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
    setStroke(strokeWidth, strokeColor)
}
