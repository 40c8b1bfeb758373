/*
 * Draws a horizontal progress bar. A rounded track spans the full bounds width, and over it a
 * rounded bar fills progressFraction of that width. Both are barHeight tall and vertically
 * centered. The filled bar uses a left-to-right gradient from startColor to endColor, which is
 * rebuilt whenever the bounds change. Alpha and color filter are applied to both paints alike.
 */
package app.widget2

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable

class ProgressDrawable : Drawable(), Drawable.Callback {

    var startColor: Int = 0
    var endColor: Int = 0
    var cornerRadius: Float = 0f
    var intrinsicHeightPx: Float = 0f
    var barHeight: Float = 0f

    val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    val rect = RectF()

    /**
     * Fraction of the width drawn as filled. For example, a 200px-wide bounds at 0.90 fills 180px.
     */
    var progressFraction = 0.90f

    public override fun onBoundsChange(bounds: Rect) {
        updateGradient(bounds)
    }

    /**
     * The gradient runs from x 0 to the bounds width in local coordinates, which match the
     * translated canvas in draw. CLAMP holds the end colors past either end. The gradient is only
     * rebuilt from onBoundsChange, so changing startColor or endColor afterwards needs a call here
     * to take effect.
     */
    fun updateGradient(bounds: Rect) {
        val shader = LinearGradient(
            0f, bounds.exactCenterY(), bounds.width().toFloat(), bounds.exactCenterY(), startColor, endColor, Shader.TileMode.CLAMP
        )
        progressPaint.shader = shader
    }

    override fun draw(canvas: Canvas) {
        canvas.save()
        // Translating to the bounds origin lets both rects, and the gradient built from x 0, use
        // local coordinates; restore at the end undoes the shift.
        canvas.translate(bounds.left.toFloat(), bounds.top.toFloat())

        // For example, bounds 20px high and barHeight 8 give a bar from y 6 to y 14.
        val centerY = bounds.height() / 2f

        rect.set(
            0f,
            centerY - (barHeight / 2f),
            bounds.width().toFloat(),
            centerY + (barHeight / 2f)
        )
        canvas.drawRoundRect(
            rect,
            cornerRadius,
            cornerRadius,
            trackPaint
        )

        // The filled bar is drawn after the track, so it paints over the track's left part.
        val progressWidth = bounds.width().toFloat() * progressFraction
        rect.set(
            0f,
            centerY - (barHeight / 2f),
            progressWidth,
            centerY + (barHeight / 2f)
        )
        canvas.drawRoundRect(
            rect,
            cornerRadius,
            cornerRadius,
            progressPaint
        )
        canvas.restore()
    }

    override fun setAlpha(alpha: Int) {
        progressPaint.alpha = alpha
        trackPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        progressPaint.colorFilter = colorFilter
        trackPaint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    override fun getIntrinsicHeight(): Int = this.intrinsicHeightPx.toInt()
    /**
     * Invalidations from child drawables are forwarded as a redraw of this drawable, while
     * scheduling requests are ignored.
     */
    override fun invalidateDrawable(who: Drawable) {
        invalidateSelf()
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {}
    override fun unscheduleDrawable(who: Drawable, what: Runnable) {}

}
