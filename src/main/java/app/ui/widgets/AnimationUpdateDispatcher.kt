/*
 * Routes each animation frame to one of several unrelated targets, picked by the integer kind
 * passed at construction. The target is stored untyped and cast on every frame, so a kind paired
 * with the wrong target type fails with a ClassCastException at the first update, not at
 * construction. Kinds 0 and the fallback branch expect a Float animated value, while kinds 2 and 5
 * expect an Int.
 */
package app.ui.widgets

import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.widget.FrameLayout
import camera.ScreenFlashView
import com.airbnb.lottie.AsyncUpdates
import com.airbnb.lottie.LottieDrawable
import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.google.android.material.motion.MaterialMainContainerBackHelper
import logging.DebugLog
import sheets.AnimatedSheet

class AnimationUpdateDispatcher(
    val target: Any?,
    val kind: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val view = target as CardPointInfo
                view.progress = animation.animatedValue as Float
                view.invalidate(view.modelId)
            }
            1 -> {
                AnimatedSheet.applyAnimatedValue(target as AnimatedSheet, animation)
            }
            2 -> {
                (target as GradientDrawable?)?.setColor(animation.animatedValue as Int)
            }
            3 -> {
                val d = target as LottieDrawable
                // A null asyncUpdates counts as AUTOMATIC, which is not ENABLED and so takes the
                // layer-progress path.
                val value = d.asyncUpdates ?: AsyncUpdates.AUTOMATIC
                // With asynchronous updates the drawable redraws itself; otherwise the layer gets the new progress
                if (value == AsyncUpdates.ENABLED) {
                    d.invalidateSelf()
                } else {
                    val l = d.compositionLayer
                    // Progress comes from the drawable's own animator, not from the animation
                    // passed to this listener.
                    l?.setProgress(d.animator.getAnimatedValueAbsolute())
                }
            }
            4 -> {
                MaterialMainContainerBackHelper.a(target as ClippableRoundedCornerLayout, animation)
            }
            5 -> {
                val frameLayout = target as FrameLayout
                val height = animation.animatedValue as Int
                val layoutParams = frameLayout.layoutParams
                layoutParams.height = height
                // The params are assigned back, not only changed in place, so the new height is
                // applied.
                frameLayout.layoutParams = layoutParams
            }
            else -> {
                val view = target as ScreenFlashView
                DebugLog.log("ScreenFlashView", "animateToFullOpacity: value = ${animation.animatedValue as Float}")
                view.alpha = animation.animatedValue as Float
            }
        }
    }
}
