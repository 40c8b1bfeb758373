/*
 * Draws a scanner-style overlay: half-transparent black over the whole view, a centered
 * frame-sized rectangle erased from it, and a corner graphic at each frame corner. The corner
 * drawable is rasterized once in init, and onDraw rotates it into four orientations on every draw.
 */
package com.lcw.feature.precheckout.presentation.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import com.belrator.android.R

internal class CustomCameraView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val frameWidth: Float?
    private val frameHeight: Float?
    private val backgroundPaint: Paint?
    private val clearPaint: Paint?
    private val cornerBitmap: Bitmap?

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.CustomCameraView, 0, 0)
        // Styleable indices 1 and 0 are read as pixel dimensions, and either one missing falls
        // back to 100 pixels.
        frameWidth = typedArray.getDimension(1, 100f)
        frameHeight = typedArray.getDimension(0, 100f)
        typedArray.recycle()

        backgroundPaint = Paint().apply { color = Color.BLACK }
        backgroundPaint?.alpha = 128

        // CLEAR ignores the paint color and makes the covered pixels transparent, cutting the
        // focus window out of the overlay.
        clearPaint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }


        val cornerDrawable =
            getContext().getDrawable(R.drawable.ic_barcode_corner)


        // A null drawable leaves cornerBitmap null, so onDraw then skips the corners; otherwise
        // the bitmap takes the drawable's intrinsic size.
        cornerBitmap = cornerDrawable?.let {
            val bitmap =
                Bitmap.createBitmap(it.intrinsicWidth, it.intrinsicHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            it.setBounds(0, 0, canvas.width, canvas.height)
            it.draw(canvas)
            bitmap
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Tam kamera alanını doldur
        backgroundPaint?.let {
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), it)
        }

        // Kare odak alanını temizle
        val left = (width / 2 - (frameWidth?.div(2) ?: 0f))
        val top = (height / 2 - (frameHeight?.div(2) ?: 0f))
        val right = (width / 2 + (frameWidth?.div(2) ?: 0f))
        val bottom = (height / 2 + (frameHeight?.div(2) ?: 0f))
        clearPaint?.let {
            canvas.drawRect(left, top, right, bottom, it)
        }

        cornerBitmap?.let {
            // Corners sit 55 pixels inside the frame edge and are drawn outward from that point:
            // with a 40-pixel bitmap and left 240, the top-left one spans x 255 to 295.
            val padding = 55
            val leftAdjusted = left.toInt() + padding
            val topAdjusted = top.toInt() + padding
            val rightAdjusted = right.toInt() - padding
            val bottomAdjusted = bottom.toInt() - padding

            val bitmap = rotateBitmap(it, 0f)
            val bitmap90 = rotateBitmap(it, 90f)
            val bitmap270 = rotateBitmap(it, 270f)
            val bitmap180 = rotateBitmap(it, 180f)

            canvas.drawBitmap(
                bitmap,
                (leftAdjusted - bitmap.width).toFloat(),
                (topAdjusted - bitmap.height).toFloat(),
                null
            )

            canvas.drawBitmap(
                bitmap90,
                rightAdjusted.toFloat(),
                (topAdjusted - bitmap90.height).toFloat(),
                null
            )

            canvas.drawBitmap(
                bitmap270,
                (leftAdjusted - bitmap270.width).toFloat(),
                bottomAdjusted.toFloat(),
                null
            )

            canvas.drawBitmap(
                bitmap180,
                rightAdjusted.toFloat(),
                bottomAdjusted.toFloat(),
                null
            )
        }
    }

    /**
     * createBitmap fits the result to the rotated bounds, so 90 and 270 degrees swap width and
     * height.
     */
    private fun rotateBitmap(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix().apply { postRotate(angle) }
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }
}
