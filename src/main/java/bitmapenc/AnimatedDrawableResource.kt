package bitmapenc

import android.graphics.drawable.AnimatedImageDrawable

/**
 * A decoded animated image as a cache resource; its size is the bytes of one full frame. The
 * kind tells its owners apart.
 */
class AnimatedDrawableResource(@JvmField val drawable: AnimatedImageDrawable, @JvmField val kind: Int) {
    fun get(): AnimatedImageDrawable = drawable

    fun getSize(): Int = drawable.intrinsicWidth * drawable.intrinsicHeight * 4 * 2

    fun recycle() {
        drawable.stop()
        drawable.clearAnimationCallbacks()
    }
}
