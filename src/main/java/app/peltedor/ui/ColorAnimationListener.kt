/*
 * Blends between startColor and endColor by the animator's progress and paints the result into the
 * drawable's fill. ArgbEvaluator interpolates each ARGB channel linearly, so a fraction of 0.5
 * gives each channel's midpoint. Every kind value runs the same blend, and a null drawable makes
 * each update do nothing.
 */
package app.peltedor.ui

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable

class ColorAnimationListener(
    val evaluator: ArgbEvaluator,
    val startColor: Int,
    val endColor: Int,
    val drawable: GradientDrawable?,
    val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        when (kind) {
            0 -> {
                val color = evaluator.evaluate(
                    animator.animatedFraction, startColor, endColor
                ) as Int
                drawable?.setColor(color)
            }
            1 -> {
                val color = evaluator.evaluate(
                    animator.animatedFraction, startColor, endColor
                ) as Int
                drawable?.setColor(color)
            }
            else -> {
                val color = evaluator.evaluate(
                    animator.animatedFraction, startColor, endColor
                ) as Int
                drawable?.setColor(color)
            }
        }
    }
}
