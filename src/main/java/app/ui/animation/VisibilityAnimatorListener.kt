/*
 * Shows or hides a FrameLayout around an animation depending on direction: rising values, for
 * example 0 to 300, make it visible at start, while falling values hide it at the end.
 */
package app.ui.animation

import android.animation.Animator
import android.view.View
import android.widget.FrameLayout

class VisibilityAnimatorListener(val fromValue: Int, val toValue: Int, val mainView: FrameLayout) : Animator.AnimatorListener{

    override fun onAnimationStart(animation: Animator) {

        if(fromValue < toValue)
            mainView.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
        // Equal from and to values also count as hiding.
        if(fromValue >= toValue)
            mainView.visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
