package compose.drawable

import android.graphics.drawable.Animatable
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.withSave
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt
import android.util.LayoutDirection as AndroidLayoutDirection

/**
 * Wraps a Drawable as a Painter. Animation, visibility and the callback follow the remember
 * lifecycle.
 */
class DrawablePainter(val drawable: Drawable) : Painter(), RememberObserver {
    private val alpha = mutableStateOf(0)
    private val drawableIntrinsicSize = mutableStateOf(drawable.getSize())
    /**
     * Created lazily on first attach in onRemembered. It refreshes drawableIntrinsicSize from the
     * drawable.
     */
    internal val callback by lazy {
        drawable.setDrawCallback {
            alpha.value++
            drawableIntrinsicSize.value = drawable.getSize()
        }
    }

    init {
        // Set drawable bounds to match its intrinsic size
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override val intrinsicSize: Size
        get() = drawableIntrinsicSize.value

    override fun applyAlpha(alpha: Float): Boolean {
        // Compose alpha 0..1 becomes Drawable alpha 0..255, e.g. 0.5 gives 127.5, which rounds to
        // 128. Out-of-range input is clamped.
        this.drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection) = drawable.setLayoutDirection(
        when (layoutDirection) {
            LayoutDirection.Ltr -> AndroidLayoutDirection.LTR
            LayoutDirection.Rtl -> AndroidLayoutDirection.RTL
        },
    )

    override fun onRemembered() {
        // Attach the drawable callback
        drawable.callback = callback

        // Set the drawable to be visible
        drawable.setVisible(true, true)

        // Start the drawable if it is animatable
        (drawable as? Animatable)?.start()
    }

    /**
     * An abandoned painter is released the same way, so an animation never keeps running.
     */
    override fun onAbandoned() = onForgotten()

    /**
     * The callback is cleared last, so the drawable keeps no reference to this painter.
     */
    override fun onForgotten() {
        // Stop the drawable if it is animatable
        (drawable as? Animatable)?.stop()

        // Mark the drawable as not visible
        drawable.setVisible(false, false)

        // Release the display callback
        drawable.callback = null
    }

    override fun DrawScope.onDraw() {
        drawIntoCanvas { canvas ->
            // Reading this state makes the draw observe the drawable's invalidations
            alpha.value

            // withSave undoes the scale below after drawing.
            canvas.withSave {
                // On API 28 to 30, animated images keep their bounds and are stretched via the
                // canvas. For example, a 200x100 area and a 100x50 image give a scale of 2 and 2.
                if (Build.VERSION.SDK_INT in 28..30 && drawable is AnimatedImageDrawable) {
                    // Scale the canvas instead of resizing the bounds of the animated image
                    canvas.scale(size.width / intrinsicSize.width, size.height / intrinsicSize.height)
                } else {
                    // Pixel bounds are rounded, so 99.6 becomes 100.
                    drawable.setBounds(0, 0, size.width.roundToInt(), size.height.roundToInt())
                }
                drawable.draw(canvas.nativeCanvas)
            }
        }
    }
}
