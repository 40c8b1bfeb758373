package ui.util

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Smooth scroller with a fixed scrolling speed that does not snap the target view to an edge.
 *
 * Usage:
 * ```
 * val smoothScroller = FastSmoothScroller(context)
 * smoothScroller.targetPosition = position
 * layoutManager.startSmoothScroll(smoothScroller)
 * ```
 */
class FastSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    companion object {
        /**
         * Scroll speed in milliseconds per inch.
         * Lower values = faster scrolling.
         */
        private const val MILLISECONDS_PER_INCH = 100.0f
    }

    /**
     * Example: at 480 dpi this gives 100 / 480 ≈ 0.21 ms per pixel, so scrolling 1000 px takes
     * about 208 ms.
     */
    public override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float = MILLISECONDS_PER_INCH / displayMetrics.densityDpi

    /**
     * Scrolls only as far as needed to bring the target fully into view, without aligning it to
     * the top or bottom.
     */
    public override fun getVerticalSnapPreference(): Int = SNAP_TO_ANY

}
