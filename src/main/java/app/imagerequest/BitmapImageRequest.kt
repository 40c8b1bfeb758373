package app.imagerequest

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * Compose's bitmap painter over [image]; [srcSize] packs the width in the high 32 bits and the
 * height in the low 32 bits, and [sizeHint] is the filter quality (0 none, 1 low, 2 medium, 3 high).
 */
class BitmapImageRequest(private val image: ImageBitmap, private val srcSize: Long) : Painter() {
    var sizeHint: Int = 1
    private var alpha: Float = DefaultAlpha
    private var colorFilter: ColorFilter? = null

    private val painter: BitmapPainter
        get() = BitmapPainter(
            image,
            IntOffset.Zero,
            IntSize((srcSize shr 32).toInt(), srcSize.toInt()),
            when (sizeHint) {
                0 -> FilterQuality.None
                2 -> FilterQuality.Medium
                3 -> FilterQuality.High
                else -> FilterQuality.Low
            },
        )

    override val intrinsicSize: Size
        get() = painter.intrinsicSize

    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    override fun DrawScope.onDraw() {
        with(painter) { draw(this@onDraw.size, alpha, colorFilter) }
    }
}
