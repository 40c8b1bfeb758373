/*
 * Sets the width of a quiz option's result bar on each animator frame, using the animated Int as
 * the new width in pixels. Each frame builds fresh RelativeLayout params anchored to the option
 * image container, with the same start and top margin and a height taken from the container width.
 */
package app.peltedor.ui

import android.animation.ValueAnimator
import android.view.View
import android.widget.RelativeLayout

internal class BarAnimationListener(private val quizOptionView: ImageQuizOptionView, private val containerWidth: Int, private val barMargin: Int, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (kind) {
            0 -> {
                val view: View = quizOptionView.pollResultAnimatedBar
                // The animator must run over Int values, because this cast throws
                // ClassCastException on any other value type.
                val intValue = valueAnimator.animatedValue as Int
                // Bar height is a fixed ratio of the container width
                val i = (containerWidth * 0.206f).toInt()
                val params = RelativeLayout.LayoutParams(intValue, i)
                // Both rules reference the container's id, so the container needs an id for the
                // bar to align against it.
                params.addRule(6, quizOptionView.optionImageContainer.id)
                params.addRule(18, quizOptionView.optionImageContainer.id)
                params.marginStart = barMargin
                params.topMargin = barMargin
                view.layoutParams = params
            }
            else -> {
                // Every kind other than 0 comes here and sets the same width, height, rules and
                // margins as the 0 branch.
                val view2: View = quizOptionView.pollResultAnimatedBar
                val intValue2 = valueAnimator.animatedValue as Int
                val i2 = (containerWidth * 0.206f).toInt()
                val params2 = RelativeLayout.LayoutParams(intValue2, i2)
                params2.addRule(6, quizOptionView.optionImageContainer.id)
                params2.addRule(18, quizOptionView.optionImageContainer.id)
                params2.marginStart = barMargin
                params2.topMargin = barMargin
                view2.layoutParams = params2
            }
        }
    }
}
