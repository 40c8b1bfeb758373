/*
 * Makes a layout's height follow a ValueAnimator: each frame the animated Int becomes the height,
 * and reassigning layoutParams makes the view relayout.
 */
package app.ui.animation

import android.animation.ValueAnimator
import com.lcw.widget.LcwConstraintLayout

class HeightAnimatorUpdateListener(val view: LcwConstraintLayout, val typeManager: Int) : ValueAnimator.AnimatorUpdateListener{

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val layoutParams = view.layoutParams
        layoutParams.height = animation.animatedValue as Int
        view.layoutParams = layoutParams
    }


}
