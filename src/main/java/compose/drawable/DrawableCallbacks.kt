package compose.drawable

import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.geometry.Size

private val mainHandler by lazy(LazyThreadSafetyMode.NONE) { Handler(Looper.getMainLooper()) }

/** The drawable's intrinsic size; unspecified when it has none (a negative width or height). */
fun Drawable.getSize(): Size =
    if (intrinsicWidth >= 0 && intrinsicHeight >= 0) {
        Size(intrinsicWidth.toFloat(), intrinsicHeight.toFloat())
    } else {
        Size.Unspecified
    }

/**
 * A callback for this drawable that runs [onInvalidate] each time the drawable asks to be redrawn,
 * and runs its scheduled frames on the main thread.
 */
fun Drawable.setDrawCallback(onInvalidate: () -> Unit): Drawable.Callback =
    object : Drawable.Callback {
        override fun invalidateDrawable(d: Drawable) = onInvalidate()

        override fun scheduleDrawable(d: Drawable, what: Runnable, time: Long) {
            mainHandler.postAtTime(what, time)
        }

        override fun unscheduleDrawable(d: Drawable, what: Runnable) {
            mainHandler.removeCallbacks(what)
        }
    }
