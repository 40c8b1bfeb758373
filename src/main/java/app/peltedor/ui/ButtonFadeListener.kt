/*
 * When the animation it listens to ends, starts a second one that applies the same property-values
 * holder to both of the host's buttons at once, over 100 ms with decelerating easing. The other
 * three callbacks do nothing.
 */
package app.peltedor.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.animation.DecelerateInterpolator
import core.Pair2

class ButtonFadeListener(
    val host: PollItemViews,
    val values: PropertyValuesHolder,
    val flag: kotlin.jvm.internal.z_2,
    val callback: Pair2,
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) = Unit

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        val set = AnimatorSet()
        // TextSwitchAnimListener gets the flag, the host and the callback, so whatever it does
        // follows this second animation.
        set.addListener(TextSwitchAnimListener(flag, host, callback))

        val children = ArrayList<Animator>()
        val firstAnim = ObjectAnimator.ofPropertyValuesHolder(
            host.firstButton,
            values
        ).setDuration(100L)
        val secondAnim = ObjectAnimator.ofPropertyValuesHolder(
            host.secondButton,
            values
        ).setDuration(100L)
        firstAnim.also { children.add(it) }
        secondAnim.also { children.add(it) }
        // Both animators share the one values holder, so the two buttons change in step.
        set.playTogether(children)

        set.interpolator = DecelerateInterpolator()
        set.start()
    }
}
