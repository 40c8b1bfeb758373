/*
 * Dims everything outside a rectangular focus area drawn over a view of the given size, leaving
 * the area itself undimmed. The four translucent bands cover the left, top, bottom and right of
 * the area, and none of them overlaps another.
 */
package com.belrator.android.ui.component.detectedproductview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View

import com.belrator.android.model.Coordinates
import com.belrator.android.model.Dimension

class FocusView(context: Context, var coordinates: Coordinates, var dimension: Dimension) : View(context) {

    var paint = Paint()

    override fun onDraw(canvas: Canvas) {
        // take black background
        paint.color = Color.BLACK
        // Must come after setting the color, because setting the color also replaces the alpha.
        // 153 out of 255 gives roughly 60% opacity.
        paint.alpha = 153
        // left rect
        canvas.drawRect(
            0F,
            0F,
            coordinates.x1.toFloat(),
            dimension.height.toFloat(),
            paint
        )
        // top rect
        canvas.drawRect(
            coordinates.x1.toFloat(),
            0F,
            coordinates.x2.toFloat(),
            coordinates.y1.toFloat(),
            paint
        )
        // bottom rect
        canvas.drawRect(
            coordinates.x1.toFloat(),
            coordinates.y2.toFloat(),
            coordinates.x2.toFloat(),
            dimension.height.toFloat(),
            paint
        )
        // right rect
        canvas.drawRect(
            coordinates.x2.toFloat(),
            0F,
            dimension.width.toFloat(),
            dimension.height.toFloat(),
            paint
        )
        // draw fully transparent focus area
        paint.color = Color.BLUE
        // With alpha 0 this draw leaves the pixels unchanged. The area stays clear because the
        // four bands above never paint inside x1..x2 and y1..y2.
        paint.alpha = 0
        canvas.drawRect(
            coordinates.x1.toFloat(),
            coordinates.y1.toFloat(),
            coordinates.x2.toFloat(),
            coordinates.y2.toFloat(),
            paint
        )
    }
}
