/*
 * Applies an integer animated value to the view's layout: kind 0 sets the left margin, kind 1 the
 * height, and any other kind the right margin. The animator must produce Int values, as
 * ValueAnimator.ofInt does, or the cast throws.
 */
package app.peltedor.ui

import android.animation.ValueAnimator
import android.view.View
import android.widget.LinearLayout

class LayoutAnimationListener(
    val mode: Int,
    val view: View,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                val offset = animation.animatedValue as Int
                (view.layoutParams as? LinearLayout.LayoutParams)?.leftMargin = offset
                // The new params take effect only after a layout pass, which requestLayout
                // schedules.
                view.requestLayout()
            }
            1 -> {
                val height = animation.animatedValue as Int
                view.layoutParams.height = height
                view.requestLayout()
            }
            else -> {
                val offset = animation.animatedValue as Int
                (view.layoutParams as? LinearLayout.LayoutParams)?.rightMargin = offset
                view.requestLayout()
            }
        }
    }
}
