package snapping

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.animateTo
import androidx.compose.foundation.gestures.ScrollScope
import kotlin.math.abs

/** Moves a scroll toward [offset] from a fling's [velocity], telling each step's remaining distance. */
interface ApproachAnimator<T> {
    suspend fun b(scope: ScrollScope, offset: T, velocity: T, onAnimationStep: (T) -> Unit): AnimationOutcome
}

/** Where an approach animation ended: the distance left to [offset], and the animation's last state. */
class AnimationOutcome(val remainingOffset: Float, val state: AnimationState<Float, AnimationVector1D>)

/**
 * Animates [state] toward [offset] with [spec], scrolling [scope] by each step's change. The
 * animation stops early when the scroll cannot take a step (its edge is reached).
 */
suspend fun animateToOffset(
    scope: ScrollScope,
    offset: Float,
    state: AnimationState<Float, AnimationVector1D>,
    spec: AnimationSpec<Float>,
    onAnimationStep: (Float) -> Unit,
): AnimationOutcome {
    var consumed = 0f
    state.animateTo(offset, spec, sequentialAnimation = state.velocity != 0f) {
        val delta = value - consumed
        val used = scope.scrollBy(delta)
        consumed += used
        onAnimationStep(offset - consumed)
        if (abs(delta - used) > 0.5f) cancelAnimation()
    }
    return AnimationOutcome(offset - consumed, state)
}
