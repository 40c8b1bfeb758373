package app.painter

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import app.image.DrawableResult

/** Paints any other image by drawing it on the canvas; an unknown width or height is unspecified. */
class GenericImageSource(val image: DrawableResult) : Painter() {
    override val intrinsicSize: Size
        get() = Size(
            if (image.width > 0) image.width.toFloat() else Float.NaN,
            if (image.height > 0) image.height.toFloat() else Float.NaN,
        )

    override fun DrawScope.onDraw() {
        drawIntoCanvas { image.draw(it.nativeCanvas) }
    }
}
