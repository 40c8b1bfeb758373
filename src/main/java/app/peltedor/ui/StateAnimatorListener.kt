/*
 * One listener whose kind picks the behaviour. Kind 0 disables a comment view's action button at
 * start and posts a delayed task to its content. Kind 1 restores a layer view at the end and hides
 * it. Kind 2 eases a view's background colour and scale back when the animation ends. Kind 3, set
 * only by the ring constructor, drives a repeating progress ring.
 */
package app.peltedor.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.animation.DecelerateInterpolator
import layer.LayerView
import progress.RingAnimator
import progress.RingState

/**
 * The else branches cast first to RingState and second to RingAnimator, so they only work with the
 * objects given to the second constructor.
 */
class StateAnimatorListener : Animator.AnimatorListener {
    val kind: Int
    val first: Any?
    val second: Any?

    constructor(kind: Int, first: View, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Stores the ring as first and the animator as second, matching the casts in the kind 3
     * branches.
     */
    constructor(animator: RingAnimator, ring: RingState) {
        kind = 3
        second = animator
        first = ring
    }

    override fun onAnimationStart(animator: Animator) {
        when (kind) {
            0 -> {
                val view = first as CommentView
                // The action button stays disabled once the animation starts; this listener never
                // re-enables it.
                CommentView.getActionButton(view).isEnabled = false
                // The task is delayed by the AnimatorSet's startDelay, so second must be an
                // AnimatorSet for kind 0.
                CommentView.getContentView(view).postDelayed(
                    PaymentFailedEvent(view, 0),
                    (second as AnimatorSet).startDelay,
                )
            }
            1 -> Unit
            2 -> Unit
            else -> {
                // Each run of the ring starts from rotation 0.
                val c = second as RingAnimator
                c.rotation = 0f
            }
        }
    }

    override fun onAnimationEnd(animator: Animator) {
        when (kind) {
            0 -> Unit
            1 -> {
                val view = first as LayerView
                view.setScaleX(1.0f)
                view.setScaleY(1.0f)
                view.setY((second as FavoritesViewModel).safeFrame.y())
                view.setAlpha(1.0f)
                // 4 is View.INVISIBLE, so the view is hidden but keeps its layout space, after
                // scale, position and alpha are restored.
                view.setVisibility(4)
            }
            2 -> {
                val controller = first as FavoritesViewModel
                val target = second as View
                // The colours come from the layer's model ids. The blend runs from the selected
                // colour back to the theme default.
                val defaultColor = controller.peltedorLayer.themeDefaultColor.modelId
                val selectedColor = controller.peltedorLayer.selectedBgColor.modelId
                val background = target.background as? GradientDrawable
                // The duration set on the AnimatorSet overrides each child's, so all three run for
                // 200 ms.
                val animatorSet = AnimatorSet().apply {
                    interpolator = DecelerateInterpolator()
                    duration = 200L
                }
                val evaluator = ArgbEvaluator()
                // A background that is not a GradientDrawable gives null, so only the scale resets
                // are visible.
                animatorSet.playTogether(
                    ValueAnimator.ofFloat(0.0f, 1.0f)?.apply {
                        addUpdateListener(
                            ColorAnimationListener(
                                evaluator,
                                selectedColor,
                                defaultColor,
                                background,
                                0
                            )
                        )
                    },
                    ObjectAnimator.ofFloat(target, "scaleY", target.scaleY, 1.0f),
                    ObjectAnimator.ofFloat(target, "scaleX", target.scaleX, 1.0f)
                )
                animatorSet.start()
            }
            else -> Unit
        }
    }

    override fun onAnimationCancel(animator: Animator) {
        when (kind) {
            0, 1, 2 -> Unit
            else -> Unit
        }
    }

    override fun onAnimationRepeat(animator: Animator) {
        when (kind) {
            0, 1, 2 -> Unit
            else -> {
                // On each repeat the ring completes the current cycle, then records its angles as
                // the start of the next one.
                val c = second as RingAnimator
                val b = first as RingState
                // Forces the ring to its end state at fraction 1 before the angles are copied.
                c.update(1.0f, b, true)
                b.prevStart = b.startAngle
                b.prevEnd = b.endAngle
                b.prevSweep = b.sweepAngle
                // Moves to the next colour and wraps around; for example, with 3 colours index 2
                // goes to 0.
                b.setColorIndex((b.index + 1) % b.colors.size)
                // Without a pending restart, the rotation counter grows by one per repeat.
                if (!c.restartPending) {
                    c.rotation += 1.0f
                } else {
                    c.restartPending = false
                    // Cancelling and starting again restarts the cycle with the new 1332 ms
                    // duration. Cancel also calls onAnimationCancel and onAnimationEnd, and both
                    // do nothing for this kind.
                    animator.cancel()
                    animator.setDuration(1332L)
                    animator.start()
                    // The finishing flag is cleared only on the restart path.
                    if (b.finishing) {
                        b.finishing = false
                    }
                }
            }
        }
    }
}
