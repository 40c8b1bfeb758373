/*
 * A touch state that ignores touches, reporting them as consumed, while it animates the list's
 * translationX back after an over-scroll. When `overScroll` is non-zero and `c_2.d` matches its
 * sign, it first plays a bounce and then the snap animator. When the animation ends, it hands
 * control to the owner's `settleAction`. It shares the current translation and view width through
 * `TranslationState`'s companion fields.
 */
package og

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import com.bumptech.glide.c_2
import og.TranslationState.Companion.currentTranslationX
import og.TranslationState.Companion.translationXProperty
import og.TranslationState.Companion.viewWidth
import kotlin.math.abs
import kotlin.math.max

class SnapBackState(val owner: OverScrollTouchHandler) : TouchState, Animator.AnimatorListener {
    private val interpolator = DecelerateInterpolator()
    private val decayFactor: Float = -2f
    private val bounceFactor: Float = -4f

    private fun createSnapAnimator(destination: Float): ObjectAnimator {
        val view = owner.view
        // Duration scales with the distance against the view width: a distance of 300 on a
        // 600-pixel view gives 400 ms, and a distance of 60 gives 80 ms, which the next lines
        // raise to the 200 ms minimum.
        val duration = (abs(destination) / viewWidth * 800).toInt()
        val animator = ObjectAnimator.ofFloat(view, translationXProperty, c_2.c)
        animator.duration = max(duration, 200).toLong()
        animator.interpolator = interpolator
        return animator
    }

    override fun onTouchUp(event: MotionEvent) = true
    override fun onTouchMove(event: MotionEvent) = true

    override fun onEnter(fromState: TouchState) {
        val view = owner.view
        // These shared values must be stored before `createSnapAnimator`, which reads `viewWidth`.
        currentTranslationX = view.translationX
        viewWidth = view.width

        val overScroll = owner.overScroll
        val animator = if (overScroll == 0f || (overScroll < 0.0f && c_2.d) || (overScroll > 0f
                        && !c_2.d)) {
            createSnapAnimator(currentTranslationX)
        } else {
            val absDistance = -overScroll
            // bounce back
            val time = absDistance / decayFactor
            val duration = if (time < 0) 0f else time
            val amplitude = absDistance * overScroll / bounceFactor
            val position = currentTranslationX + amplitude
            val bounceAnimator = ObjectAnimator.ofFloat(view, translationXProperty, position).apply {
                this.duration = duration.toInt().toLong()
                this.interpolator = this@SnapBackState.interpolator
            }

            // snap back
            val snapAnimator = createSnapAnimator(position)

            AnimatorSet().apply {
                playSequentially(bounceAnimator, snapAnimator)
            }
        }

        // For the `AnimatorSet`, the end callback fires only after both the bounce and the snap
        // have finished.
        animator.addListener(this)
        animator.start()
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        owner.setState(owner.settleAction)
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }
}
