/*
 * Draws shapes, paths and images onto the canvas held in drawParams, reusing one cached fill paint
 * and one cached stroke paint for every call. Each draw method configures a paint through
 * applyPaint (solid color) or applyBrushPaint (brush, or black at an alpha, plus a color filter).
 * Both start from obtainPaint, and the configured paint is then passed to drawParams.canvas. Since
 * the paints are shared, each step resets what an earlier draw may have left, writing a property
 * only when it differs, and a returned paint is reconfigured by the next call.
 */
package app.draw

import app.dispatch2.IncludedLayouts
import compose.graphics.BitmapImageData
import compose.graphics.Brush
import compose.graphics.Color
import compose.graphics.ColorFilter
import compose.graphics.PaintUtils
import compose.graphics.PathWrapper
import drawing.KeyParams
import app.file.IllegalBranchException
import textunit.LayoutDirection

// Offsets and sizes keep x/width in the high 32 bits and y/height in the low 32 bits.
class CanvasDrawScope : DrawScope {

    /**
     * The draw methods read canvas from here at each call, so assigning a new one redirects all
     * later drawing.
     */
    val drawParams = DrawParams().apply {
        density = DrawStyle.DefaultDensity
        layoutDirection = LayoutDirection.Ltr
        canvas = EmptyCanvas
        size = 0L
    }

    override val drawContext = IncludedLayouts(this)

    /**
     * Circles always use the fill paint through applyPaint.
     */
    override fun drawCircle(radius: Float, color: Long, center: Long) {
        drawParams.canvas.drawCircle(radius, center, applyPaint(this, color, Fill, 3))
    }

    /**
     * Works on the cached paint of scope rather than this one. The shader is cleared so a brush
     * left by applyBrushPaint cannot override the color, any color filter is removed and bitmap
     * filtering is forced on.
     */
    fun applyPaint(
        scope: CanvasDrawScope,
        color: Long,
        style: DrawStyle,
        filterQuality: Int
    ): KeyParams {
        val paint = scope.obtainPaint(style)
        val frameworkPaint = paint.paint

        if (!Color.isEqual(PaintUtils.toColor(frameworkPaint.color), color)) {
            paint.setColor(color)
        }
        if (paint.shader != null) {
            paint.shader = null
            frameworkPaint.shader = null
        }
        if (paint.colorFilter != null) {
            paint.setColorFilter(null)
        }
        if (paint.filterQuality != filterQuality) {
            paint.setFilterQuality(filterQuality)
        }

        if (!frameworkPaint.isFilterBitmap) {
            frameworkPaint.isFilterBitmap = true
        }

        return paint
    }

    /**
     * With no brush, applyBrushPaint paints black at the given alpha, and filterQuality only sets
     * the bitmap-filter flag there.
     */
    override fun drawImage(
        image: BitmapImageData,
        srcOffset: Long,
        srcSize: Long,
        dstOffset: Long,
        alpha: Float,
        colorFilter: ColorFilter?,
        filterQuality: Int
    ) {
        drawParams.canvas.drawImageRect(
            image,
            srcOffset,
            srcSize,
            dstOffset,
            applyBrushPaint(null, Fill, alpha, colorFilter, filterQuality)
        )
    }

    override fun drawPath(path: PathWrapper, color: Long, style: DrawStyle) {
        drawParams.canvas.drawPath(path, applyPaint(this, color, style, 3))
    }

    override fun drawPath(
        path: PathWrapper,
        brush: Brush?,
        alpha: Float,
        style: DrawStyle
    ) {
        drawParams.canvas.drawPath(
            path,
            applyBrushPaint(brush, style, alpha, null, 1)
        )
    }

    fun applyBrushPaint(
        brush: Brush?,
        style: DrawStyle,
        alpha: Float,
        colorFilter: ColorFilter?,
        filterQuality: Int
    ): KeyParams {
        val paint = obtainPaint(style)
        val frameworkPaint = paint.paint

        if (brush != null) {
            brush.applyTo(alpha, drawPaintOf(), paint)
        } else {
            if (paint.shader != null) {
                paint.shader = null
                frameworkPaint.shader = null
            }
            if (!Color.isEqual(PaintUtils.toColor(frameworkPaint.color), Color.Black)) {
                paint.setColor(Color.Black)
            }
            // Framework alpha runs from 0 to 255, so it is scaled before comparing: 255 gives 1.0
            // and matches 1.0f, while 128 gives about 0.502, differs from 0.5f and triggers
            // setAlpha.
            if (frameworkPaint.alpha / 255.0f != alpha) {
                paint.setAlpha(alpha)
            }
        }
        if (paint.colorFilter != colorFilter) {
            paint.setColorFilter(colorFilter)
        }
        if (paint.filterQuality != 3) {
            paint.setFilterQuality(3)
        }
        // A filterQuality of 0 turns bitmap filtering off and any other value turns it on.
        if ((if (frameworkPaint.isFilterBitmap) 1 else 0) != filterQuality) {
            frameworkPaint.isFilterBitmap = filterQuality != 0
        }

        return paint
    }

    override fun drawRect(
        color: Long,
        topLeft: Long,
        size: Long,
        style: DrawStyle,
        filterQuality: Int
    ) {
        val canvas = drawParams.canvas
        // toInt keeps only the low 32 bits, so sign extension from shr does not matter. For x=10,
        // y=20 and a size of 30 by 40, the rect runs from (10, 20) to (40, 60).
        val x = Float.fromBits((topLeft shr 32).toInt())
        val y = Float.fromBits((topLeft and 0xffffffffL).toInt())
        val right = Float.fromBits((topLeft shr 32).toInt()) + Float.fromBits((size shr 32).toInt())
        val bottom = Float.fromBits((topLeft and 0xffffffffL).toInt()) + Float.fromBits((size and 0xffffffffL).toInt())
        canvas.drawRect(x, y, right, bottom, applyPaint(this, color, style, filterQuality))
    }

    override fun drawRoundRect(
        color: Long,
        topLeft: Long,
        size: Long,
        cornerRadius: Long,
        style: DrawStyle
    ) {
        val canvas = drawParams.canvas
        val left = Float.fromBits((topLeft shr 32).toInt())
        val top = Float.fromBits((topLeft and 0xffffffffL).toInt())
        val right = Float.fromBits((topLeft shr 32).toInt()) + Float.fromBits((size shr 32).toInt())
        val bottom = Float.fromBits((topLeft and 0xffffffffL).toInt()) + Float.fromBits((size and 0xffffffffL).toInt())
        val rx = Float.fromBits((cornerRadius shr 32).toInt())
        val ry = Float.fromBits((cornerRadius and 0xffffffffL).toInt())
        canvas.drawRoundRect(
            left,
            top,
            right,
            bottom,
            rx,
            ry,
            applyPaint(this, color, style, 3)
        )
    }

    /**
     * Created by obtainPaint on the first fill or stroke draw and reused afterwards; null until
     * then.
     */
    var fillPaint: KeyParams? = null
    var strokePaint: KeyParams? = null

    /**
     * Returns the cached fill paint for Fill, or the cached stroke paint for a StrokeStyle after
     * copying that style's width, join, miter and cap onto it; any other DrawStyle throws
     * IllegalBranchException(0).
     */
    fun obtainPaint(style: DrawStyle): KeyParams {
        if (style == Fill) {
            var paint = fillPaint

            if (paint == null) {
                paint = PaintUtils.createPaint()
                paint.setStyle(0)
                fillPaint = paint
            }
            return paint
        } else if (style is StrokeStyle) {
            var paint = strokePaint
            if (paint == null) {
                paint = PaintUtils.createPaint()
                paint.setStyle(1)
                strokePaint = paint
            }
            val frameworkPaint = paint.paint

            val strokeWidth = frameworkPaint.strokeWidth
            val width = style.width

            // Each stroke property is compared first and written only on change, so repeated
            // strokes with the same style leave the paint untouched.
            if (strokeWidth != width) {
                frameworkPaint.strokeWidth = width
            }

            val currentJoin = paint.strokeJoin()
            val join = style.join
            if (currentJoin != join) {
                paint.setStrokeJoin(join)
            }

            if (frameworkPaint.strokeMiter != style.miter) {
                frameworkPaint.strokeMiter = style.miter
            }

            val currentCap = paint.strokeCap()
            val cap = style.cap
            if (currentCap != cap) {
                paint.setStrokeCap(cap)
            }

            return paint
        } else {
            throw IllegalBranchException(0)
        }
    }

    fun drawWithPaint(
        image: BitmapImageData,
        colorFilter: ColorFilter?
    ) {
        // No brush and an alpha of 1.0 give black at full alpha with the given color filter, and a
        // filterQuality of 1 turns bitmap filtering on.
        drawParams.canvas.drawImage(
            image,
            applyBrushPaint(
                brush = null,
                style = Fill,
                alpha = 1.0f,
                colorFilter = colorFilter,
                filterQuality = 1
            )
        )
    }

    override val density: Float
        get() = drawParams.density.density
    override val fontScale: Float
        get() = drawParams.density.fontScale
    override val layoutDirection: LayoutDirection
        get() = drawParams.layoutDirection
}
